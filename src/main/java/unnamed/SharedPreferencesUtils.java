/*
 * Checks both arguments for null, then asks the platform Context to delete the named
 * SharedPreferences file. It returns the platform's success flag.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedPreferencesUtils {

    public static final boolean deleteSharedPreferences(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        return context.deleteSharedPreferences(name);
    }
}
