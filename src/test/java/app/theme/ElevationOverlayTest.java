/*
 * Tests ElevationOverlay built from a dark and a light Material theme and from explicit arguments.
 * The dark theme's surface colour gets a white layer whose alpha grows with elevation, while other
 * colours, zero elevation and a light theme pass through unchanged. An accent layer is added, and
 * the input's own alpha is kept.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {

    /**
     * Uses the Context constructor, so the enabled state and colours come from the theme.
     */
    static ElevationOverlay overlayOf(int theme) {
        return new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme));
    }

    @Test
    public void darkThemeTintsItsSurfaceByElevation() {
        ElevationOverlay overlay = overlayOf(R.style.Theme_MaterialComponents);
        // #121212 under white at alpha (ln(1 + 4) * 4.5 + 2) / 100, 24 of 255
        assertEquals(0xFF282828, overlay.overlayIfEnabled(0xFF121212, 4f));
    }

    @Test
    public void otherColourNoElevationOrLightThemeStayUnchanged() {
        ElevationOverlay dark = overlayOf(R.style.Theme_MaterialComponents);
        // Red is not the theme's surface colour, so no layer is added.
        assertEquals(Color.RED, dark.overlayIfEnabled(Color.RED, 4f));
        // Zero elevation gives alpha 0, so the surface is returned as is.
        assertEquals(0xFF121212, dark.overlayIfEnabled(0xFF121212, 0f));
        ElevationOverlay light = overlayOf(R.style.Theme_MaterialComponents_Light);
        assertFalse(light.isEnabled());
        assertEquals(Color.WHITE, light.overlayIfEnabled(Color.WHITE, 4f));
    }

    @Test
    public void accentColourIsLayeredAtAlphaFiveAndAlphaIsKept() {
        // The five-argument constructor bypasses the theme and enables the overlay directly.
        ElevationOverlay overlay = new ElevationOverlay(true, Color.WHITE, 0xFFFF0000, 0xFF000000, 1f);
        // black under white at alpha 24 gives #181818, then red at alpha 5: (5 * 255 + 24 * 250) / 255 = 28
        // red, 24 * 250 / 255 = 23 green and blue; the colour's own alpha 0x80 is put back
        assertEquals(0x801C1717, overlay.overlayIfEnabled(0x80000000, 4f));
    }
}
