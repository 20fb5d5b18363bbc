/*
 * Checks ThemeOverlayHelper.wrapContext. An attribute set carrying materialThemeOverlay yields an
 * AppCompat ContextThemeWrapper with that overlay's theme id, so colorBackground resolves from the
 * overlay. An android:theme in the same set is applied over the overlay and decides the colour.
 * With no attributes, or with a context that is already wrapped, the same context comes back.
 */
package app.theme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    /**
     * Resolves colorBackground in the context's theme, giving 0 if the attribute is unset.
     */
    static int background(Context context) {
        return MaterialColors.getColor(context, android.R.attr.colorBackground, 0);
    }

    @Test
    public void wrapsInTheOverlayWithTheViewThemeOnTop() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        // The result must be AppCompat's ContextThemeWrapper for the cast on the next line to
        // hold.
        Context wrapped = ThemeOverlayHelper.wrapContext(app, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Comparing the resolved colour proves that the overlay theme is active, not just
        // recorded.
        assertEquals(ContextCompat.getColor(app, R.color.background_material_dark), background(wrapped));

        AttributeSet withTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // Light wins over Dark, so the view's own theme is layered after the overlay.
        assertEquals(ContextCompat.getColor(app, R.color.background_material_light),
                background(ThemeOverlayHelper.wrapContext(app, withTheme, 0, 0)));
    }

    @Test
    public void noOverlayOrAlreadyWrappedGivesTheSameContext() {
        Context app = RuntimeEnvironment.getApplication();
        // A null attribute set returns the very same instance.
        assertSame(app, ThemeOverlayHelper.wrapContext(app, null, 0, 0));
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapContext(app, overlay, 0, 0);
        // Wrapping again with the same overlay returns the wrapper itself, so repeated calls do
        // not stack wrappers.
        assertSame(wrapped, ThemeOverlayHelper.wrapContext(wrapped, overlay, 0, 0));
    }
}
