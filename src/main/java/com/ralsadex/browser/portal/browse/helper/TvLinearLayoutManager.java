package com.ralsadex.browser.portal.browse.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TvLinearLayoutManager extends LinearLayoutManager {

    public TvLinearLayoutManager(Context context) {
        super(1, false);
    }

    // Left/right focus moves to the neighbouring item, scrolling to it when it lies past the
    // last visible one; at either end of the list the focus stays on the current view.
    @Override
    public View t0(View view, int direction) {
        View view2;
        int itemCount = M();
        int position = U(view);
        int lastVisible = p1();
        Resources resources = view.getResources();
        // With no resources or no configuration, the layout is treated as right-to-left.
        boolean isLtr = false;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.getLayoutDirection() == 0) {
                isLtr = true;
            }
        }
        // Codes 17 (left) and 66 (right) swap under right-to-left, so left advances the position
        // there. Any other direction leaves the position unchanged.
        if (isLtr) {
            if (direction != 17) {
                if (direction == 66) {
                    position++;
                }
            } else {
                position--;
            }
        } else if (direction == 17) {
            position++;
        } else if (direction == 66) {
            position--;
        }
        // Example: with 5 items, moving right from position 4 in left-to-right gives 5. That is
        // out of range, so the current view is returned.
        if (position < 0 || position >= itemCount) {
            view2 = view;
        } else {
            if (position > lastVisible) {
                U0(position);
            }
            view2 = null;
        }
        return view2;
    }
}
