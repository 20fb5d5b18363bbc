package app.attrs;

import com.qualavia.R;

/**
 * Theme attributes that ElevationOverlay reads. elevationOverlayAccentColor is declared in the
 * app's res/values/attrs.xml; the others come from Material Components.
 */
public final class AttrIds {
    public static final int enabledAttr = R.attr.elevationOverlayEnabled;
    public static final int surfaceColorAttr = R.attr.elevationOverlayColor;
    public static final int overlayColorAttr = R.attr.elevationOverlayAccentColor;
    public static final int backgroundColorAttr = R.attr.colorSurface;
}
