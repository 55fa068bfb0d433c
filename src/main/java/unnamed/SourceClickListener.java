/*
 * Sends a click on a source item to one of two static fragment methods, along with the fragment,
 * the item and the clicked view. Type 0 calls o and any other type calls i.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;

public final class SourceClickListener implements View.OnClickListener {

    public final int type;
    public final SourcePreferencesFragment fragment;

    public final PlaySourceItem currentSource;

    public SourceClickListener(SourcePreferencesFragment sourcepreferencesfragment, PlaySourceItem PlaySourceItem, int i) {
        this.type = i;
        this.fragment = sourcepreferencesfragment;
        this.currentSource = PlaySourceItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PlaySourceItem source;
        SourcePreferencesFragment self;
        source = currentSource;
        self = this.fragment;

        switch (i) {
            default:
                SourcePreferencesFragment.i(this.fragment, source, view);
                return;

            case 0:
                SourcePreferencesFragment.o(self, source, view);
                return;
        }
    }
}
