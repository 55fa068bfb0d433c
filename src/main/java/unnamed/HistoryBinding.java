/*
 * Data binding class for the history layout. A static table maps view ids to slots, and the
 * constructor resolves those views once and exposes the button and tabs as fields. pendingFlags
 * records whether a rebind is due. No expression is bound: executeBindings only clears the flags,
 * field changes are never observed, and setVariable accepts variable 1 without storing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

/**
 * Binding of activity_history: the delete-all button, the four history tabs and the navigation
 * host of the tab pages. HistoryActivity binds its HistoryViewModel as variable 1.
 */
public final class HistoryBinding extends ViewDataBinding {
    /**
     * Maps each id to its slot in the array that mapBindings fills; slot 0 is the root, which
     * needs no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TCLButton deleteButton;
    public final TextView webPageTab;
    public final TextView webVideoTab;
    public final TextView podcastTab;
    public final TextView iptvTab;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.delete_button, 1);
        sparseIntArray.put(R.id.web_page_tab, 2);
        sparseIntArray.put(R.id.web_video_tab, 3);
        sparseIntArray.put(R.id.podcast_tab, 4);
        sparseIntArray.put(R.id.iptv_tab, 5);
        // Slot 6 is located by mapBindings but is not kept as a field.
        sparseIntArray.put(R.id.nav_host_fragment, 6);
    }

    public HistoryBinding(View view) {
        super(null, view, 0);
        // 7 is the slot count: the root plus the six ids above.
        Object[] bindings = mapBindings(null, view, 7, null, sViewsWithIds);
        this.deleteButton = (TCLButton) bindings[1];
        this.webPageTab = (TextView) bindings[2];
        this.webVideoTab = (TextView) bindings[3];
        this.podcastTab = (TextView) bindings[4];
        this.iptvTab = (TextView) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks everything as pending and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings
            // then reports false.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag this binding sets; any non-zero value makes hasPendingBindings
            // report true.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports variable 1 as accepted without keeping it; any other id returns false, which
        // tells the caller the variable is unknown.
        return variableId == 1;
    }
}
