/*
 * Runs from the grid's touch-intercept hook and only inspects each event; the follow-up work
 * happens later, on whatever thread the helper's Handler is bound to.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.leanback.widget.BaseGridView;

/**
 * Watches touches on the stream column: a touch that ends with the column unable to scroll further
 * down asks the helper's handler for the next page of streams (message 11). The touch itself is
 * never consumed.
 */
public final class ContentTouchInterceptor implements BaseGridView.OnTouchInterceptListener {
    public final ContentDataHelper helper;
    public final BaseGridView gridView;

    public ContentTouchInterceptor(ContentDataHelper helper, BaseGridView gridView) {
        this.helper = helper;
        this.gridView = gridView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every lift at the bottom posts again, so repeated taps queue repeated messages;
        // canScrollVertically(1) looks downward.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !gridView.canScrollVertically(1)) {
            helper.handler.sendEmptyMessage(11);
        }
        return false;
    }
}
