package app.color;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colour look-ups and colour layering, done by Material's MaterialColors.
 */
public final class ThemeColors {

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int layerWithAlpha(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    public static int layer(int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor);
    }
}
