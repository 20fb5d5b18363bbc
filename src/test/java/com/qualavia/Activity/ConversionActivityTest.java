/*
 * Drives ConversionActivity for Length, opened through the intent that a tap on MainActivity's
 * first grid cell produces, and reads the unit list as a map from name to shown text. It checks
 * that typed values convert from the picked source unit, that spinner changes and the All and
 * Common filters refresh the rows, and that starring a row saves a favourite while a second tap
 * removes it. It also checks that a lone point or an empty field leaves the list intact.
 */
package com.qualavia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.FavouriteDao;
import app.model.Favourite;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {

    /** Opens Length from the grid, as a tap on its cell does. */
    static ConversionActivity openLength() {
        // Uses the real intent from the grid, so the extras are exactly what MainActivity sends.
        return Robolectric.buildActivity(ConversionActivity.class,
                MainActivityTest.tapFirstCell(Robolectric.setupActivity(MainActivity.class))).setup().get();
    }

    /** Unit name to the value that its row shows. */
    static Map<String, String> rows(ConversionActivity conversion) {
        // Runs pending main-looper work first, so text and spinner changes have refreshed the
        // adapter before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = conversion.findViewById(R.id.UnitList);
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Binding each position fresh with a null convertView reads the adapter's current
            // data, even for rows that are off screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.put(((TextView) row.findViewById(R.id.tvUnitName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvUnitValue)).getText().toString());
        }
        return rows;
    }

    static String value(ConversionActivity conversion, String unit) {
        return rows(conversion).get(unit);
    }

    @Test
    public void convertsTypedValueFromPickedUnitAndFilters() {
        ConversionActivity conversion = openLength();
        assertEquals("1", ((EditText) conversion.findViewById(R.id.etUnitValue)).getText().toString());
        // The source unit starts as Metre with value 1: 1 m is 0.00100 km and 100.00000 cm, shown
        // to five decimals.
        assertEquals("0.00100", value(conversion, "Kilometre"));
        assertEquals("100.00000", value(conversion, "Centimetre"));
        // The starting filter leaves Yard out.
        assertFalse(rows(conversion).containsKey("Yard"));

        ((EditText) conversion.findViewById(R.id.etUnitValue)).setText("2.5");
        assertEquals("250.00000", value(conversion, "Centimetre"));

        Spinner spinner = conversion.findViewById(R.id.spUnitName);
        // Position 6 is Kilometre, as asserted below, so 2.5 km reads 2500 m.
        spinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kilometre", spinner.getSelectedItem());
        assertEquals("2500.00000", value(conversion, "Metre"));

        conversion.findViewById(R.id.btnAll).performClick();
        // 2500 m divided by 0.9144 m per yard is about 2734.03325.
        assertEquals("2734.03325", value(conversion, "Yard"));
        conversion.findViewById(R.id.btnCommon).performClick();
        assertFalse(rows(conversion).containsKey("Yard"));
        assertTrue(rows(conversion).containsKey("Mile"));
    }

    @Test
    public void starSavesTheConversionAndASecondTapRemovesIt() {
        ConversionActivity conversion = openLength();
        ((EditText) conversion.findViewById(R.id.etUnitValue)).setText("3");
        ListView list = conversion.findViewById(R.id.UnitList);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Centimetre", ((TextView) row.findViewById(R.id.tvUnitName)).getText().toString());
        // An unstarred star carries the tag light; once saved, the rebound row tags it Dark.
        View star = row.findViewWithTag("light");

        star.performClick();
        assertEquals("Added as favourite", ShadowToast.getTextOfLatestToast());
        List<Favourite> saved = new FavouriteDao(conversion).getFavouritesByCategory(0);
        assertEquals(1, saved.size());
        // The from value is stored as 3.0 rather than the typed 3, and the to value as the shown
        // five-decimal text.
        assertEquals("3.0", saved.get(0).getFromValue());
        assertEquals("300.00000", saved.get(0).getToValue());
        // Rebinds into the same row view, so the star's tag now reflects the saved state.
        list.getAdapter().getView(1, row, list);
        assertEquals("Dark", star.getTag());

        star.performClick();
        assertEquals(0, new FavouriteDao(conversion).getFavouritesByCategory(0).size());
        list.getAdapter().getView(1, row, list);
        assertEquals("light", star.getTag());
    }

    @Test
    public void loneDecimalPointOrEmptyFieldKeepsTheListWorking() {
        ConversionActivity conversion = openLength();
        EditText field = conversion.findViewById(R.id.etUnitValue);
        ListView list = conversion.findViewById(R.id.UnitList);
        // A lone point and then an empty field are left in place while the unit and the filter
        // change, the moments when the list is rebuilt from the text.
        field.setText(".");
        ((Spinner) conversion.findViewById(R.id.spUnitName)).setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        conversion.findViewById(R.id.btnAll).performClick();

        field.setText("");
        conversion.findViewById(R.id.btnCommon).performClick();
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Every adapter row must still be laid out; with the field empty and Kilometre as the
        // source, Metre reads 1000.00000, so the value is taken as 1.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        assertEquals("1000.00000", value(conversion, "Metre"));
    }
}
