/*
 * Runnable that performs one of two actions on a leanback SearchBar, chosen by the action code
 * passed in. Code 0 pushes the editor's current text to the bar as the search query. Any other
 * code focuses the editor and fakes a tap on it.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;

public final class SearchBarTask implements Runnable {

    public final int action;
    public final SearchBar searchBar;

    public SearchBarTask(SearchBar searchBar, int i) {
        this.action = i;
        this.searchBar = searchBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SearchBar searchBar = this.searchBar;
        switch (i) {
            case 0:
                searchBar.setSearchQueryInternal(searchBar.mSearchTextEditor.getText().toString());
                return;
            default:
                // Focus is requested before the touch events so the editor is the focused view
                // when the tap arrives.
                searchBar.mSearchTextEditor.requestFocusFromTouch();
                SearchEditText searchEditText = searchBar.mSearchTextEditor;
                long uptimeMillis = SystemClock.uptimeMillis();
                SearchEditText searchEditText2 = searchBar.mSearchTextEditor;
                // A down event (action 0) followed by an up event (action 1) at the editor's
                // bottom-right corner, width by height, forms one synthetic tap.
                searchEditText.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, SystemClock.uptimeMillis(), 0, searchEditText2.getWidth(), searchBar.mSearchTextEditor.getHeight(), 0));
                SearchEditText searchEditText3 = searchBar.mSearchTextEditor;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                SearchEditText searchEditText4 = searchBar.mSearchTextEditor;
                searchEditText3.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis2, SystemClock.uptimeMillis(), 1, searchEditText4.getWidth(), searchBar.mSearchTextEditor.getHeight(), 0));
                return;
        }
    }
}
