/*
 * A ViewPager whose swiping can be switched off through the scrollable flag, and which also
 * ignores touches while it is on item 0 with no child views. Both touch hooks run the same check,
 * so a drag is blocked both when intercepting and when handling. Both page-setting overrides send
 * every page change through the three-argument a call.
 */
package com.ralsadex.browser.portal.home.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    public boolean scrollable = true;
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable){
            // Item 0 with zero child views means there is nothing to drag yet, so the touch is
            // declined and passed on to the parent.
            if(getCurrentItem() ==0 && getChildCount()==0){
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable){
            if(getCurrentItem() ==0 && getChildCount()==0){
                return false;
            }
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setScrollable(boolean scroll) {
        this.scrollable = scroll ;
    }

    @Override
    public void setCurrentItem(int item) {
        // clear the pager's internal flag, then switch pages through its internal setter
        E = false;
        a(item, false, false);
    }

    @Override
    public void a(int item, boolean smoothScroll) {
        // clear the pager's internal flag, then switch pages through its internal setter
        E = false;
        a(item, smoothScroll, false);
    }

}
