/*
 * Makes a RecyclerView report when its list has been scrolled to the end. A BottomScrollListener
 * made from this view is attached to scrolling only while a bottom-refresh listener is set.
 * isScrolledToBottom compares the adapter's item count with the last visible position from a
 * LinearLayoutManager.
 */
package com.ralsadex.browser.portal.browse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.BottomScrollListener;

public final class XRecyclerView extends RecyclerView {
    public OnBottomRefreshListener bottomRefreshListener;
    /**
     * Created along with the view, but it only takes part in scrolling once
     * setOnBottomRefreshListener attaches it.
     */
    public RecyclerView.OnScrollListener scrollListener = new BottomScrollListener(this);

    public interface OnBottomRefreshListener {
        void onBottomRefresh();
    }

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        // Any other layout manager, or none, gives -1, which isScrolledToBottom never treats as
        // the bottom.
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager)layoutManager).p1() : -1;
    }

    // True when the adapter has items and the last one is visible (or there is only one).
    public static final boolean isScrolledToBottom(XRecyclerView view) {
        Integer itemCount;
        int lastVisibleItemPosition = view.getLastVisibleItemPosition();
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if(adapter != null) {
            itemCount = adapter.getItemCount();
        }
        else {
            itemCount = null;
        }
        // A missing adapter or an empty list never counts as the bottom.
        if(itemCount == null || itemCount.intValue() <= 0) {
            return false;
        }
        // With 5 items, position 4 gives true and position 3 gives false. A single item gives true
        // whatever the position.
        return itemCount.intValue() == 1 || (lastVisibleItemPosition != -1 ? true : false) && lastVisibleItemPosition == itemCount.intValue() - 1 ? true : false;
    }

    public final void setOnBottomRefreshListener(OnBottomRefreshListener listener) {
        this.bottomRefreshListener = listener;
        RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
        if(onScrollListener != null) {
            if(listener != null) {
                this.addOnScrollListener(onScrollListener);
                return;
            }
            // A null listener detaches the scroll listener, so no bottom checks run.
            this.removeOnScrollListener(onScrollListener);
        }
    }
}
