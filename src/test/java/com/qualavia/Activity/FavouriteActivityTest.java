/*
 * Follows one favourite from creation to deletion. It stars the Centimetre row for 0.5 Metre in
 * ConversionActivity, finds the favourite listed by FavouriteActivity, and taps it to reopen the
 * conversion with its value and source unit restored. It then long-presses the row, picks the
 * first dialog item and confirms, which empties the list.
 */
package com.qualavia.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    /**
     * Reads a row's TextView as a plain string.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFavouritesReopensThemAndDeletesOnLongPress() {
        ConversionActivity conversion = ConversionActivityTest.openLength();
        ((EditText) conversion.findViewById(R.id.etUnitValue)).setText("0.5");
        ListView units = conversion.findViewById(R.id.UnitList);
        units.getAdapter().getView(1, null, units).findViewWithTag("light").performClick();

        FavouriteActivity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        ListView list = favourites.findViewById(R.id.FavouriteList);
        // setupActivity has already laid out the list, so its first child exists.
        View row = list.getChildAt(0);
        assertEquals("0.5", text(row, R.id.tvValue));
        assertEquals("Metre", text(row, R.id.tvName));
        // The trailing space is part of the shown text, so the assertion keeps it.
        assertEquals("50.00000 Centimetre ", text(row, R.id.tvToValue));

        list.performItemClick(row, 0, 0);
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        // Only the started intent carries the favourite across, so the value, unit and result must
        // all come back from its extras.
        ConversionActivity reopened = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        assertEquals("0.5", ((EditText) reopened.findViewById(R.id.etUnitValue)).getText().toString());
        assertEquals("Metre", ((Spinner) reopened.findViewById(R.id.spUnitName)).getSelectedItem());
        assertEquals("50.00000", ConversionActivityTest.value(reopened, "Centimetre"));

        row.performLongClick();
        // The first item of the long-press dialog is chosen, then its positive button confirms;
        // idling the looper lets the adapter reload before the count is checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }
}
