/*
 * Text watcher for a leanback SearchBar that, on each text change, reposts a search task to the
 * bar's handler unless a flag on the bar is set. The before and after hooks do nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.leanback.widget.SearchBar;

public final class SearchBarTextWatcher implements TextWatcher {
    public final SearchBarTask callback;
    public final SearchBar searchBar;

    public SearchBarTextWatcher(SearchBar searchBar, SearchBarTask callback) {
        this.searchBar = searchBar;
        this.callback = callback;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SearchBar searchBar = this.searchBar;
        Handler handler = searchBar.x;
        if (!searchBar.L) {
            SearchBarTask searchBarTask = this.callback;
            // Dropping any pending post of the same task first means a burst of keystrokes leaves
            // at most one queued run.
            handler.removeCallbacks(searchBarTask);
            handler.post(searchBarTask);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }
}
