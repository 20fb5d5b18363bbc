package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.qualavia.R;

public class ThemeOverlayHelper {
    /**
     * Index 0 is android:theme and index 1 the app theme attribute; readThemeId reads the
     * values by these positions.
     */
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    /*
     * Read the theme resource to apply on top of the overlay; android:theme wins over the app attribute.
     */
    private static int readThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);

        int themeResId = a.getResourceId(0, 0);
        int styleResId = a.getResourceId(1, 0);

        a.recycle();

        return themeResId != 0 ? themeResId : styleResId;
    }

    /*
     * Read the theme overlay view attribute.
     */
    private static int readOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);

        int styleResId = a.getResourceId(0, 0);

        a.recycle();

        return styleResId;
    }

    /*
     * Wrap a Context if it has a theme overlay attribute. Apply the theme on top if defined.
     */
    public static Context wrapContext(final Context context, final AttributeSet attrs,
                                      final int defStyleAttr, final int defStyleRes) {
        final int overlayId = readOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A context already themed with this overlay is not wrapped a second time.
        final boolean isAlreadyWrapped =
                context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;

        // With no overlay, the view's own android:theme or app theme is not applied either.
        if (overlayId == 0 || isAlreadyWrapped) {
            // We don't have anything to do, return the original Context
            return context;
        }

        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayId);
        // Read from the original attributes, so a theme set on the view is layered over the
        // overlay.
        final int themeId = readThemeId(context, attrs);

        if (themeId != 0) {
            // Passing true lets the view's theme replace values the overlay already set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }
}
