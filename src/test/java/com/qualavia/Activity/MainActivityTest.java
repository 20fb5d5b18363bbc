/*
 * Covers MainActivity's category grid, its five group buttons, the intent that a grid tap sends
 * and the options menu. Its helpers, gridNames and tapFirstCell, are shared with the conversion,
 * favourite and start-up code to read the grid and to get a real launch intent.
 */
package com.qualavia.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper so the RecyclerView has bound its cells; the names come only from
     * children currently attached to the grid.
     */
    public static String[] gridNames(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.rcvUnitList);
        String[] names = new String[grid.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.tvIconName)).getText().toString();
        }
        return names;
    }

    /** Taps the grid's first cell, Length, and gives the intent that it starts. */
    static Intent tapFirstCell(MainActivity main) {
        // Called for its looper idling, so the first child exists before the click.
        gridNames(main);
        ((RecyclerView) main.findViewById(R.id.rcvUnitList)).getChildAt(0).performClick();
        // Returns the intent without launching it; callers start it themselves through
        // Robolectric.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void groupButtonsLoadTheirCategoriesAndHighlightThemselves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Buttons and groups share indexes, and btnAll comes last, paired with the full list of
        // twelve names.
        int[] buttons = {R.id.btnBasic, R.id.btnLiving, R.id.btnScience, R.id.btnOther, R.id.btnAll};
        String[][] groups = {
                {"Length", "Area", "Volume", "Weight"},
                {"Time", "Speed", "Cooking"},
                {"Pressure", "Energy", "Power"},
                {"Angle", "Data"},
                {"Length", "Area", "Volume", "Weight", "Time", "Speed", "Cooking", "Pressure", "Energy",
                        "Power", "Angle", "Data"}};
        // The grid opens on the full list, before any button is pressed.
        assertArrayEquals(groups[4], gridNames(main));
        for (int b = 0; b < buttons.length; b++) {
            main.findViewById(buttons[b]).performClick();
            assertArrayEquals(groups[b], gridNames(main));
            for (int other : buttons) {
                // The pressed button turns red A400 and every other button A200, so only one is
                // highlighted at a time.
                int colour = other == buttons[b] ? R.color.md_red_A400 : R.color.md_red_A200;
                assertEquals(ContextCompat.getColor(main, colour),
                        ((ColorDrawable) main.findViewById(other).getBackground()).getColor());
            }
        }
    }

    @Test
    public void tapOnCategoryOpensConversionOnItsDefaultUnit() {
        Intent intent = tapFirstCell(Robolectric.setupActivity(MainActivity.class));
        assertEquals(ConversionActivity.class.getName(), intent.getComponent().getClassName());
        // Numeric ids travel as strings, so they are read with getStringExtra.
        assertEquals("1", intent.getStringExtra("buttonID"));
        assertEquals("Main", intent.getStringExtra("fromID"));
        assertEquals("1", intent.getStringExtra("ID"));
        assertEquals("Length", intent.getStringExtra("Title"));
        // unitID 5 opens the conversion on Metre, as the spinner check below confirms.
        assertEquals("5", intent.getStringExtra("unitID"));

        ConversionActivity conversion = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        assertEquals("Metre", ((Spinner) conversion.findViewById(R.id.spUnitName)).getSelectedItem());
    }

    @Test
    public void menuOpensFavouritesDeveloperAndMarketSearch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each menu click is followed by taking its intent, so the started-activity queue is
        // drained in order.
        shadowOf(main).clickMenuItem(R.id.Favourite);
        assertEquals(FavouriteActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.Developer);
        Intent developer = shadowOf(main).getNextStartedActivity();
        // The Developer intent is launched to check the screen's fixed title.
        DeveloperActivity screen = Robolectric.buildActivity(DeveloperActivity.class, developer).setup().get();
        assertEquals("Developer", screen.getTitle().toString());

        // Other apps sends a view intent for a market search, and the exact query is asserted.
        shadowOf(main).clickMenuItem(R.id.OtherApp);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:Example+Publisher", market.getDataString());
    }
}
