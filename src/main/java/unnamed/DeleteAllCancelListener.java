/*
 * An eagerly created singleton wrapping one plain HashMap; getInstance and getWebViews both hand
 * out the same shared objects.
 */
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The web-view cache: one app-wide map from a slot number to a WebView, so a screen can reuse the
 * view an earlier screen built (the improvement page keeps its view under slot 1 and removes it
 * when it is destroyed).
 */
public final class DeleteAllCancelListener {
    private static final DeleteAllCancelListener INSTANCE = new DeleteAllCancelListener();

    public final Map<Integer, WebView> webViews = new HashMap<>();

    private DeleteAllCancelListener() {
    }

    public static DeleteAllCancelListener getInstance() {
        return INSTANCE;
    }

    /**
     * The live map is returned, not a copy, so a put or remove by one screen is seen by all the
     * others.
     */
    public Map<Integer, WebView> getWebViews() {
        return webViews;
    }
}
