/*
 * Robolectric checks of CompatUtils' colour helpers: a half-and-half blend, a rounded contrast
 * ratio of the first colour laid on the second, and an elevation tint with its alpha.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    @Test
    public void blendsHalfAndHalf() {
        // Channel means: 0x20 and 0x60 give 0x40, 0x40 and 0xA0 give 0x70, 0x60 and 0xE0 give
        // 0xA0.
        assertEquals(0xFF4070A0, CompatUtils.blendColors(0xFF204060, 0xFF60A0E0));
    }

    @Test
    public void contrastIsOfTheFirstColourOnTheSecondRounded() {
        assertEquals(21, CompatUtils.computeContrast(Color.BLACK, Color.WHITE));
        // 4.54 rounds up
        assertEquals(5, CompatUtils.computeContrast(0xFF767676, Color.WHITE));
        // half-transparent black is laid on opaque white; the other way round would throw
        assertEquals(4, CompatUtils.computeContrast(0x80000000, Color.WHITE));
    }

    @Test
    public void tintCarriesTheElevationAlpha() {
        TintResult tint = CompatUtils.resolveTint(4, 0xFF123456);
        // ln 5 × 4.5 + 2 ≈ 9.24, so the alpha is about 0.0924, and 0.0924 × 255 rounds to 24,
        // which is 0x18.
        assertEquals((Math.log1p(4) * 4.5 + 2) / 100, tint.alpha, 1e-6);
        assertEquals(0x18123456, tint.color);
        // Zero elevation yields a fully transparent colour.
        assertEquals(0x00123456, CompatUtils.resolveTint(0, 0xFF123456).color);
    }
}
