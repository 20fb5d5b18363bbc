/*
 * Holds only constants: the single groups take ids 1 to 4, and ALL uses an id outside that run.
 */
package constants;

/**
 * The unit group ids that MainActivity's buttons load: All lists every group.
 */
public final class UnitConstants {
    public static final int ALL = 101;
    public static final int BASIC = 1;
    public static final int LIVING = 2;
    public static final int SCIENCE = 3;
    public static final int OTHER = 4;
}
