/*
 * Restores focus in one of three grids of a content list screen, chosen by kind: types for 0,
 * categories for 1, and streams for any other kind. Each branch reads the saved focused position
 * from the activity, selects it when it lies inside the matching adapter, and loads the dependent
 * data for it. It then attaches a SelectionRelay so that later selections in that grid trigger the
 * same load.
 */
package unnamed;

import android.util.Log;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.activity.IptvContentListActivity;

public final class FocusRestoreRunnable implements Runnable {
        public final int kind;
        public final IptvContentListActivity activity;
        /**
         * The grid being restored; the relay passes it to every load call.
         */
        public final BaseGridView adapter;

        public FocusRestoreRunnable(IptvContentListActivity playlistSelectionActivity, BaseGridView recyclerView, int i) {
            this.kind = i;
            this.activity = playlistSelectionActivity;
            this.adapter = recyclerView;
        }

        @Override
        public final void run() {
            int kind = this.kind;
            IptvContentListActivity iptvListActivity = this.activity;
            BaseGridView verticalGridView = this.adapter;
            switch (kind) {
                case 0:
                    Log.d("IptvListActivity", "initGridView mFocusedTypePosition: " + IptvContentListActivity.getFocusedTypePosition((IptvContentListActivity) iptvListActivity));
                    // A negative saved position, or one at or beyond the adapter size, skips the
                    // restore; with three types, a saved position of 3 selects nothing, but the
                    // listener is still attached below.
                    if (IptvContentListActivity.getFocusedTypePosition((IptvContentListActivity) iptvListActivity) >= 0 && IptvContentListActivity.getFocusedTypePosition((IptvContentListActivity) iptvListActivity) < IptvContentListActivity.getTypeAdapter((IptvContentListActivity) iptvListActivity).size()) {
                        verticalGridView.setSelectedPosition(IptvContentListActivity.getFocusedTypePosition((IptvContentListActivity) iptvListActivity));
                        // The categories for the restored type are loaded right away rather than
                        // waiting for a selection event.
                        IptvContentListActivity.refreshCategoriesAt((IptvContentListActivity) iptvListActivity, verticalGridView, IptvContentListActivity.getFocusedTypePosition((IptvContentListActivity) iptvListActivity));
                    }
                    // Tag 4 makes each later selection in this grid reload the categories for the
                    // newly selected position.
                    verticalGridView.setOnChildViewHolderSelectedListener(new SelectionRelay(this, 4));
                    return;
                case 1:
                    Log.d("IptvListActivity", "initGridView mFocusedCategoryPosition: " + IptvContentListActivity.getFocusedCategoryPosition((IptvContentListActivity) iptvListActivity));
                    // The same bounds check is made against the category adapter, and a restored
                    // category loads its streams.
                    if (IptvContentListActivity.getFocusedCategoryPosition((IptvContentListActivity) iptvListActivity) >= 0 && IptvContentListActivity.getFocusedCategoryPosition((IptvContentListActivity) iptvListActivity) < IptvContentListActivity.getCategoryAdapter((IptvContentListActivity) iptvListActivity).size()) {
                        verticalGridView.setSelectedPosition(IptvContentListActivity.getFocusedCategoryPosition((IptvContentListActivity) iptvListActivity));
                        IptvContentListActivity.refreshStreamsAt((IptvContentListActivity) iptvListActivity, verticalGridView, IptvContentListActivity.getFocusedCategoryPosition((IptvContentListActivity) iptvListActivity));
                    }
                    verticalGridView.setOnChildViewHolderSelectedListener(new SelectionRelay(this, 5));
                    return;
                default:
                    Log.d("IptvListActivity", "initGridView mFocusedStreamPosition: " + IptvContentListActivity.getFocusedStreamPosition((IptvContentListActivity) iptvListActivity));
                    if (IptvContentListActivity.getFocusedStreamPosition((IptvContentListActivity) iptvListActivity) >= 0 && IptvContentListActivity.getFocusedStreamPosition((IptvContentListActivity) iptvListActivity) < IptvContentListActivity.getStreamAdapter((IptvContentListActivity) iptvListActivity).size()) {
                        verticalGridView.setSelectedPosition(IptvContentListActivity.getFocusedStreamPosition((IptvContentListActivity) iptvListActivity));
                        // The stream grid's restore calls appendStreamsAt, the same call the relay
                        // makes on each later selection.
                        IptvContentListActivity.appendStreamsAt((IptvContentListActivity) iptvListActivity, verticalGridView, IptvContentListActivity.getFocusedStreamPosition((IptvContentListActivity) iptvListActivity));
                    }
                    verticalGridView.setOnChildViewHolderSelectedListener(new SelectionRelay(this, 6));
                    return;
            }
        }
    
    /**
     * Tags 4, 5 and 6: a selected type reloads the categories, a selected category the streams,
     * and a selected stream may load the next page.
     */
    static final class SelectionRelay extends OnChildViewHolderSelectedListener {
        /**
         * Gives access to the activity and grid captured by the runnable that created this relay.
         */
        final FocusRestoreRunnable restore;
        final int tag;

        SelectionRelay(FocusRestoreRunnable restore, int tag) {
            this.restore = restore;
            this.tag = tag;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            if (tag == 4) {
                IptvContentListActivity.refreshCategoriesAt(restore.activity, restore.adapter, position);
            } else if (tag == 5) {
                IptvContentListActivity.refreshStreamsAt(restore.activity, restore.adapter, position);
            } else {
                // Any tag other than 4 or 5, not only 6, takes this branch.
                IptvContentListActivity.appendStreamsAt(restore.activity, restore.adapter, position);
            }
        }
    }
}
