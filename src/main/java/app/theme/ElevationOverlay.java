/*
 * Tints a surface colour according to elevation by layering an overlay colour, and optionally a
 * faint accent colour, over it. The Context constructor reads the enable flag, the overlay, accent
 * and surface colours, and the display density from the theme. overlayIfEnabled is the gate: only
 * colours matching the stored surface colour are passed on to compositeOverlay. compositeOverlay
 * gets its strength from calculateOverlayAlpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.qualavia.R;

public class ElevationOverlay {
    /**
     * Rounds to 5. This is the alpha, out of 255, applied to the accent colour before it is
     * layered.
     */
    private static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
    /**
     * The opaque surface colour that overlayIfEnabled compares against; if its own alpha is below
     * 255 no colour can ever match it.
     */
    private final int backgroundColor;
    private final int accentColor;
    private final float displayDensity;
    private final boolean enabled;
    private final int overlayColor;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Forces the colour's alpha to 255 before comparing, so a translucent version of the surface
     * colour still counts as the surface.
     */
    private boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        if (displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Elevation is scaled by density, so e.g. density 2 and elevation 2 give log1p(1)·4.5 + 2
        // ≈ 5.12, then /100 ≈ 0.051; the 1.0 cap is reached only for very large ratios.
        return Math.min(((((float) Math.log1p(elevation / displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public int compositeOverlay(int colorSurface, float elevation) {
        float alpha = this.calculateOverlayAlpha(elevation);
        int alphaOfColor = Color.alpha(colorSurface);
        // Layering is done on an opaque copy so the surface's own alpha doesn't weaken the blend;
        // that alpha is put back at the end.
        int baseColor = ColorUtils.setAlphaComponent(colorSurface, 255);

        int resultColor = MaterialColors.layer(baseColor, overlayColor, alpha);
        // The accent layer is skipped when there is no elevation alpha or the accent colour is
        // 0.
        if (alpha > 0.0f && accentColor != 0) {
            resultColor = MaterialColors.layer(resultColor, ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA));
        }

        // Restores the caller's original alpha, so a translucent surface stays exactly as
        // translucent as it came in.
        return ColorUtils.setAlphaComponent(resultColor, alphaOfColor);
    }

    /**
     * Returns the colour unchanged when disabled or when it isn't the surface colour, so other
     * colours never get tinted.
     */
    public int overlayIfEnabled(int colorSurface, float elevation) {
        if (enabled && isSurfaceColor(colorSurface)) {
            return compositeOverlay(colorSurface, elevation);
        }
        return colorSurface;
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int backgroundColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Every attribute falls back to false or 0 when the theme does not define it, which leaves the
     * overlay disabled and the accent layer skipped.
     */
    public ElevationOverlay(Context context) {
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }
}
