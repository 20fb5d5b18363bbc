/*
 * Holds three fixed integer identifiers for drawables, as compile-time constants.
 */
package app.resources;

public final class DrawableIds {
    public static final int bgDrawable = 2131230905;
    public static final int iconDrawable = 2131231103;
    public static final int logoDrawable = 2131231203;
}
