/*
 * Routes key events to one of two static handlers of SearchForKeywordActivity: kind 0 to
 * handleSearchFieldKey, any other kind to handleButtonRowKey. The handler's result is returned as
 * whether the key event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;

public final class KeyListenerAdapter implements View.OnKeyListener {
    public final int kind;

    public final SearchForKeywordActivity activity;

    public KeyListenerAdapter(SearchForKeywordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (kind) {

            case 0:
                return SearchForKeywordActivity.handleSearchFieldKey(activity, view, i, keyEvent);

            default:
                return SearchForKeywordActivity.handleButtonRowKey(activity, view, i, keyEvent);

        }
    }
}
