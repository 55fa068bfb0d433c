/*
 * Keeps whole lists as JSON strings in one private preferences file, one key per list, through a
 * shared Gson instance. Callers read a list with getList, change it and hand it back to putList,
 * which replaces the stored text for that key in full; there is no append or per-item update.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept as JSON in the TV-launcher recommendations' preferences (channel subscriptions, the
 * programs cached per channel, the play-next list).
 */
public final class PrefsListStore {
    public static final Gson gson = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.ralsadex.browser.recommendations.prefs", Context.MODE_PRIVATE);
    }

    /** The stored list, or an empty one when nothing is stored under key. */
    public static <T> List<T> getList(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // getParameterized builds ArrayList<T> at run time, because the Class alone carries no
        // element type after erasure.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void putList(Context context, String key, List<?> list) {
        prefs(context).edit().putString(key, gson.toJson(list)).apply();
    }
}
