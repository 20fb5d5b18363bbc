/*
 * Parcelable saved state that keeps named Bundles beside the superclass state. writeToParcel
 * writes the count, then all keys, then all bundles in matching order. The private Parcel
 * constructor reads them back in that same order, so the two must stay in step. CREATOR rebuilds
 * an instance from a Parcel.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries additional bundles, keyed by name, alongside the superclass state.
 */
public class ExtendableSavedState extends AbsSavedState {
    /**
     * Public and mutable: callers put and read bundles directly by key.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count is read first because both arrays must be sized before readStringArray and
        // readTypedArray fill them.
        int len = source.readInt();
        String[] keys = new String[len];
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[len];
        source.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(len);
        for (int i = 0; i < len; i++) {
            states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        int size = states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Keys and values are copied by index so that keys[i] and bundles[i] stay paired; the
        // reading constructor rebuilds the map from those pairs.
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            bundles[i] = states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(bundles, 0);
    }


    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + states
                + "}";
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    // Without a loader, the superclass state is read with a null class loader.
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
