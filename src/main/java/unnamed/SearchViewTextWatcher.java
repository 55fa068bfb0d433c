/*
 * Keeps an appcompat SearchView's buttons in step with its query text. On each text change it
 * stores the current text as the user query, then refreshes the submit, voice, close and
 * submit-area state. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchViewTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SearchView searchView = this.searchView;
        boolean empty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
        searchView.updateSubmitButton(!empty);
        // The voice button replaces the go button only while the query is empty
        int visibility = 8;
        // 8 and 0 are View.GONE and View.VISIBLE. All three conditions must hold, so an iconified
        // view or disabled voice input keeps the voice button gone.
        if (searchView.mVoiceButtonEnabled && !searchView.mIconified && empty) {
            searchView.mGoButton.setVisibility(8);
            visibility = 0;
        }
        searchView.mVoiceButton.setVisibility(visibility);
        searchView.updateCloseButton();
        searchView.updateSubmitArea();
        charSequence.toString();
    }
}
