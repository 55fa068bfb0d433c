package com.ralsadex.browser.portal.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.PagerTransformer;
import unnamed.SingleLiveEvent;
import unnamed.fg0;
import unnamed.p04;

public final class PelreVioViewPager extends p04 {
    public SingleLiveEvent pageState;

    public PelreVioViewPager(Context context) {
        this(context, null, 2, (fg0) null);
    }

    /**
     * Moves to the given page, then posts 5 to pageState if one is attached; without pageState the
     * move still happens.
     */
    public final void selectPage(int page) {
        this.K = false;
        n(page, 0, true, false);
        SingleLiveEvent singleLiveEvent = this.pageState;
        if (singleLiveEvent == null) {
            return;
        }
        singleLiveEvent.setValue(5);
    }

    public PelreVioViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        PagerTransformer transformer = new PagerTransformer(7);
        // populate again only when no transformer was installed before
        boolean needsPopulate = this.f0 == null;
        this.f0 = transformer;
        // Lets getChildDrawingOrder decide which page draws on top.
        setChildrenDrawingOrderEnabled(true);
        this.h0 = 1;
        this.g0 = 2;
        if (needsPopulate) {
            i();
        }
    }

    /**
     * Bit 2 of i drops the given attributes, so the one-argument constructor passes no
     * AttributeSet.
     */
    public PelreVioViewPager(Context context, AttributeSet attributeSet, int i, fg0 marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
