package attr;

import com.qualavia.R;

/**
 * Theme attributes that ThemeOverlayHelper reads.
 */
public final class AttrIds {
    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.materialThemeOverlay;
}
