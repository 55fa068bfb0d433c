/*
 * Layout manager for the browse-history list that intercepts two focus moves. Under the RTL flag,
 * moving focus down from a row may call D0 with the next value. Otherwise, moving up from the item
 * whose f.N value is 1 either calls D0 with 0 or hands focus to the activity's delete button. Any
 * other move returns null and falls back to the default focus search.
 */
package com.ralsadex.browser.portal.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.f;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.databinding.ActivityBrowseHistoryBinding;

import unnamed.ObjectUtils;
import unnamed.RtlFlags;

public final class BrowseHistoryActivity$initView$layoutManager$1 extends LinearLayoutManager {
    
    public BrowseHistoryActivity$initView$layoutManager$1(BrowseHistoryActivity activity) {
        super(1);


        this.activity = activity;
    }

    public final BrowseHistoryActivity activity;

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int currentId;
        View itemView;
        int next;
        int lastVisible;
        if (RtlFlags.isRtl) {
            // Header rows hold focus themselves; other rows focus a child of the item view.
            boolean isHeader = ObjectUtils.equals(focused.getTag(R.id.tag_view_type), Integer.valueOf(2));
            itemView = (View) focused.getParent();
            View posView = isHeader ? focused : itemView;
            currentId = f.N(posView);

            if (direction == View.FOCUS_DOWN) {
                next = currentId + 1;
                lastVisible = b1() + 1;
                // Example: a focused value of 4 gives next 5; D0(5) runs only if 5 is below H()
                // and b1() plus one is at most 5.
                if (next < H() && lastVisible <= next) {
                    D0(next);
                    return null;
                }
            }
        } else {
            if (direction == View.FOCUS_UP) {
                itemView = (View) focused.getParent();
                currentId = f.N(itemView);
                if (currentId == 1 ) {
                    int firstVisible = a1();
                    // When a1() already returns 0, focus leaves the list for the delete button,
                    // which is returned so the focus search uses it.
                    if (firstVisible != 0) {
                        D0(0);
                        return null;
                    } else {
                        View deleteBtn = ((ActivityBrowseHistoryBinding) BrowseHistoryActivity.getBinding(this.activity)).portalHomeBtnDelete;
                        deleteBtn.requestFocus();
                        return deleteBtn;
                    }
                }
            }
        }
        return null;
    }
}
