/*
 * A horizontal LinearLayoutManager that stops focus at the list ends and, after each m0 layout
 * pass, removes trailing children that overflow the padded bounds. e() and z0 return false
 * whatever their input.
 */
package com.ralsadex.browser.portal.home.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseLayoutManager;
import unnamed.LogUtil;
import unnamed.RecyclerState;
import unnamed.ViewRecycler;

public class HorizontalLimitLayoutManager extends LinearLayoutManager {

    public HorizontalLimitLayoutManager(int orientation) {
        super(orientation);
    }


    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final View f0(View focused, int direction) {
        // A move shifts the position by one, with the sign flipped in RTL. For example, at
        // position 0 in LTR, FOCUS_LEFT gives -1, so focused is returned. Other directions leave
        // the position unchanged.
        int focusPosition = BaseLayoutManager.getPosition(focused);
        int maxPosition = c1();
        if (focused.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            if (direction == View.FOCUS_RIGHT) {
                focusPosition++;
            } else if (direction == View.FOCUS_LEFT) {
                focusPosition--;
            }
        } else {
            if (direction == View.FOCUS_RIGHT) {
                focusPosition--;
            } else if (direction == View.FOCUS_LEFT) {
                focusPosition++;
            }
        }
        // Keep focus on the current view when the move would leave the list
        if (focusPosition < 0 || focusPosition > maxPosition) {
            return focused;
        }
        // Moves that stay in range return null instead of a view.
        return null;
    }

    @Override
    public final boolean z0(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    @Override
    public final void m0(ViewRecycler recycler, RecyclerState state) {
        try {
            // An IndexOutOfBoundsException from the superclass layout is logged, and the trimming
            // pass is skipped.
            super.m0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logDebug("HorizontalLimitLayoutManager exception: " + e.getMessage());
            return;
        }
        int minBound = K();
        int maxBound = n - L();
        int childCount = x();
        if (childCount == 0) {
            return;
        }
        // Remove trailing children that do not fit completely inside the padded bounds
        View child;
        // Walking from the last child backward removes each overflowing child through w0. The walk
        // stops at the first child that fits, so earlier children are never checked. Null children
        // are skipped without ending the walk.
        for (int i = childCount - 1; i >= 0; i--) {
            child = w(i);
            if (child == null) {
                continue;
            }
            int startBound = C(child);
            int endBound = F(child);

            if (startBound < minBound || endBound > maxBound) {
                w0(child, recycler);
            } else {
                break;
            }
        }
    }
}
