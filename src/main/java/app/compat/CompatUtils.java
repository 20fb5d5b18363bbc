/*
 * Gives public static entry points that each pass their arguments unchanged to a static method
 * inherited from CompatBase and return that method's result.
 */
package app.compat;

public final class CompatUtils extends CompatBase {

    public static int blendColors(final int color1, final int color2) {
        return CompatBase.mixColors(color1, color2);
    }
    public static int computeContrast(final int color1, final int color2) {
        return CompatBase.contrastOf(color1, color2);
    }
    public static TintResult resolveTint(final int elevation, int color) {
        return CompatBase.tintFor(elevation, color);
    }
}
