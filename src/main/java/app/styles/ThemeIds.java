/*
 * Holds four fixed integer identifiers for themes, as compile-time constants.
 */
package app.styles;

public final class ThemeIds {
    public static final int baseTheme = 2131820548;
    public static final int dialogTheme = 2131821073;
    public static final int toolbarTheme = 2131821085;
    public static final int splashTheme = 2131821086;
}
