/*
 * Stateless wrappers over AndroidX ColorUtils and ElevationOverlay that return plain ints or a
 * TintResult, so they can be called in any order.
 */
package app.compat;

import androidx.core.graphics.ColorUtils;

import app.theme.ElevationOverlay;

/**
 * Colour helpers behind CompatUtils.
 */
public class CompatBase {

    /**
     * Blends the two colours half and half.
     */
    static int mixColors(int color1, int color2) {
        // Every channel, alpha included, becomes the mean of the two: 0xFF204060 and 0xFF60A0E0
        // give 0xFF4070A0.
        return ColorUtils.blendARGB(color1, color2, 0.5f);
    }

    /**
     * Contrast ratio of color1 on color2, rounded; color2 must be opaque.
     */
    static int contrastOf(int color1, int color2) {
        return (int) Math.round(ColorUtils.calculateContrast(color1, color2));
    }

    /**
     * ElevationOverlay's overlay alpha for this elevation at density 1, and the colour with that
     * alpha.
     */
    static TintResult tintFor(int elevation, int color) {
        float alpha = new ElevationOverlay(true, color, 0, color, 1.0f).calculateOverlayAlpha(elevation);
        // The alpha fraction is scaled to 0 to 255 and rounded, then replaces only the alpha byte:
        // 0.0924 gives 24, so 0xFF123456 becomes 0x18123456.
        return new TintResult(alpha, ColorUtils.setAlphaComponent(color, Math.round(alpha * 255)));
    }
}
