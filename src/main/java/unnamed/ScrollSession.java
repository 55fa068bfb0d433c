package unnamed;

import android.widget.ListView;

/**
 * An automatic scroll of a list, driven one animation frame per run of TaskRunnable2 case 4 while
 * animating is set.
 */
public final class ScrollSession {
    public final ScrollView2 touchTarget;
    public final ListView listView;
    public final ScrollState scrollState = new ScrollState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollSession(ScrollView2 touchTarget) {
        this.touchTarget = touchTarget;
        this.listView = touchTarget;
    }

    /** True while the list can still scroll in the direction of the target velocity. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scrollState.targetVelocityY);
        return direction != 0 && listView.canScrollList(direction);
    }
}
