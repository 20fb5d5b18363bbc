/*
 * Round-trips an ExtendableSavedState through a Parcel: two named Bundles go into its states map,
 * are written, are read back through CREATOR, and are compared by key and content.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void namedBundlesComeBackWholeThroughAParcel() {
        // The parent state is the shared empty marker, so only the map of bundles is under test.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        for (String name : new String[]{"first", "second"}) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            state.states.put(name, bundle);
        }
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Reading must start at the beginning; without the rewind, createFromParcel would read
        // from past the written data.
        parcel.setDataPosition(0);
        ExtendableSavedState restored = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, restored.states.size());
        assertEquals("first", restored.states.get("first").getString("name"));
        assertEquals("second", restored.states.get("second").getString("name"));
        // Returns the parcel to the pool; it must not be used after this.
        parcel.recycle();
    }
}
