/*
 * Holds one int resource id for the app theme, assigned once in a static initializer.
 */
package app.res;

public final class ResourceIds {
    public static final int appThemeId;

    static {
        appThemeId = 2131821663;
    }
}
