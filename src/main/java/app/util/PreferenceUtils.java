package app.util;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Boolean theme attribute look-up, done by Material's MaterialAttributes.
 */
public final class PreferenceUtils {

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
