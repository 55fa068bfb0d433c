/*
 * ViewPager that never intercepts touches and exposes selectPage, which smooth-scrolls to a page
 * and then sets 5 on an optional pageState event if one has been assigned.
 */
package com.ralsadex.browser.portal.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.PagerTransformer;
import unnamed.SingleLiveEvent;

public final class PelreVioViewPager extends ViewPager {
    /**
     * Public and null by default; selectPage skips the notification until a caller assigns it.
     */
    public SingleLiveEvent pageState;

    public PelreVioViewPager(Context context) {
        this(context, null, 2, (DefaultConstructorMarker) null);
    }

    public final void selectPage(int page) {
        setCurrentItem(page, true);
        SingleLiveEvent singleLiveEvent = this.pageState;
        if (singleLiveEvent == null) {
            return;
        }
        singleLiveEvent.setValue(5);
    }

    public PelreVioViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Pages draw in forward order, each on a hardware layer while the transformer moves it.
        setPageTransformer(false, new PagerTransformer(), View.LAYER_TYPE_HARDWARE);
    }

    public PelreVioViewPager(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves gestures over a child with that child; the pager only reacts to
        // touches that no child consumes.
        return false;
    }
}
