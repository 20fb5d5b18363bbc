/*
 * Checks that StyledTextView takes lineHeight from its textAppearance style only when the theme
 * enables it, both when inflated from attributes and after a later setTextAppearance call, and
 * that a lineHeight set on the view itself wins over the appearance.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledTextViewTest {

    /**
     * Wraps the application in the given test theme, so the view reads its theme attributes,
     * including whether appearance line heights apply, from it.
     */
    static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    /**
     * Names only a textAppearance, so any line height must come from that style.
     */
    static AttributeSet appearance() {
        return Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build();
    }

    @Test
    public void takesItsTextAppearanceLineHeightWhenTheThemeEnablesIt() {
        // The test style is expected to yield 200 pixels.
        assertEquals(200, new StyledTextView(themed(R.style.TestThemeWithLineHeight), appearance()).getLineHeight());
        StyledTextView later = new StyledTextView(themed(R.style.TestThemeWithLineHeight), null);
        later.setTextAppearance(later.getContext(), R.style.TestStyleWithLineHeight);
        assertEquals(200, later.getLineHeight());
    }

    @Test
    public void disabledThemeOrOwnLineHeightLeavesTheAppearanceOut() {
        // Only inequality is checked, because the fallback height depends on font metrics.
        assertNotEquals(200,
                new StyledTextView(themed(R.style.TestThemeWithLineHeightDisabled), appearance()).getLineHeight());
        AttributeSet own = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight")
                .addAttribute(R.attr.lineHeight, "100px").build();
        // The view's own 100px beats the appearance's 200.
        assertEquals(100, new StyledTextView(themed(R.style.TestThemeWithLineHeight), own).getLineHeight());
    }
}
