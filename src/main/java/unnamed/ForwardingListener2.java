/*
 * Passes a drag that starts on a source view on to a popup's list. While it is not forwarding,
 * onTouch posts two PendingPressRunnables on ACTION_DOWN and removes them on up or cancel. On a
 * move past the view bounds plus the touch slop, it asks the subclass through onForwardingStarted
 * whether to begin. While it is forwarding, each event is moved from source coordinates to list
 * coordinates and handed to the popup's list. Forwarding ends on up or cancel, or when the list
 * refuses an event. Subclasses supply getPopup and onForwardingStarted.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingListener2 implements android.view.View.OnTouchListener, android.view.View.OnAttachStateChangeListener {
    /**
     * Pointer id taken from the ACTION_DOWN that began the gesture; it is set to -1 on detach.
     */
    public int activePointerId;
    public boolean forwarding;
    public final int longPressTimeout;
    /**
     * Both runnables are created on the first ACTION_DOWN and reused after that; they are posted
     * to src, so they run on its thread.
     */
    public PendingPressRunnable pendingLongPressRunnable;
    public PendingPressRunnable pendingTapRunnable;
    public final float slop;
    public final View src;
    public final int tapTimeout;
    /**
     * Scratch buffer for getLocationOnScreen, filled first with the source position and then with
     * the list position during a single event.
     */
    public final int[] tmpLocation = new int[2];

    public ForwardingListener2(View src) {
        super();
        this.src = src;
        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);
        this.slop = (float) ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // The delay is the midpoint of the two timeouts, using integer division: a tap timeout of
        // 100 ms and a long-press timeout of 400 ms give (400+100)/2 = 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public abstract MenuPresenter getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * This base version always returns true, so onTouch stops forwarding as soon as the list does
     * not take an event.
     */
    public boolean dismissPopup() {
        MenuPresenter popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public final void clearPendingCallbacks() {
        PendingPressRunnable pendingPressRunnable = this.pendingLongPressRunnable;
        if (pendingPressRunnable != null) {
            this.src.removeCallbacks(pendingPressRunnable);
        }
        PendingPressRunnable pendingPressRunnable2 = this.pendingTapRunnable;
        if (pendingPressRunnable2 != null) {
            this.src.removeCallbacks(pendingPressRunnable2);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        View src = this.src;
        boolean forwarding;
        if (wasForwarding) {
            boolean forwarded = false;
            MenuPresenter popup = getPopup();
            if (popup != null && popup.isShowing()) {
                ScrollView2 listView = popup.getListView();
                if (listView != null && listView.isShown()) {
                    // A history-free copy is shifted by the source's screen position and then back
                    // by the list's. With the source at (100,200) and the list at (80,300), a
                    // touch at (10,20) becomes (30,-80).
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    int[] iArr = this.tmpLocation;
                    src.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation((float) iArr[0], (float) iArr[1]);
                    listView.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation((float) (-iArr[0]), (float) (-iArr[1]));
                    boolean z = listView.forwardTouchEvent(obtainNoHistory, this.activePointerId);
                    obtainNoHistory.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Actions 1 (ACTION_UP) and 3 (ACTION_CANCEL) end forwarding even when the
                    // list took the event.
                    forwarded = z && actionMasked != 1 && actionMasked != 3;
                }
            }
            // Keep forwarding while the popup list takes the events, otherwise stop unless dismissing is refused
            forwarding = forwarded || !dismissPopup();
        } else {
            forwarding = false;
            if (src.isEnabled()) {
                int actionMasked = motionEvent.getActionMasked();
                // 0 is ACTION_DOWN: the pointer is recorded, and both runnables are posted, each
                // one delayed by its own timeout.
                if (actionMasked == 0) {
                    this.activePointerId = motionEvent.getPointerId(0);
                    if (this.pendingTapRunnable == null) {
                        this.pendingTapRunnable = new PendingPressRunnable(this, 0);
                    }
                    src.postDelayed(this.pendingTapRunnable, (long) this.tapTimeout);
                    if (this.pendingLongPressRunnable == null) {
                        this.pendingLongPressRunnable = new PendingPressRunnable(this, 1);
                    }
                    src.postDelayed(this.pendingLongPressRunnable, (long) this.longPressTimeout);
                } else if (actionMasked == 1) {
                    clearPendingCallbacks();
                } else if (actionMasked == 2) {
                    // 2 is ACTION_MOVE; a negative index means the tracked pointer is not in this
                    // event, so the move is ignored.
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex >= 0) {
                        float x = motionEvent.getX(findPointerIndex);
                        float y = motionEvent.getY(findPointerIndex);
                        float f = this.slop;
                        // Start forwarding once the pointer leaves the view bounds plus the touch slop
                        if (!(x >= -f) || !(y >= -f) || !(x < src.getRight() - src.getLeft() + f)
                                || !(y < src.getBottom() - src.getTop() + f)) {
                            clearPendingCallbacks();
                            // Stops ancestors from intercepting the rest of the gesture, so later
                            // moves keep arriving here.
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            forwarding = onForwardingStarted();
                        }
                    }
                } else if (actionMasked == 3) {
                    clearPendingCallbacks();
                }
            }
            // When forwarding begins, src gets a synthetic ACTION_CANCEL at (0,0) so it drops its
            // own press handling of the gesture.
            if (forwarding) {
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                src.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.forwarding = forwarding;
        // Also reports the event as consumed when forwarding just ended, so the final event does
        // not reach src.
        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * Resets the forwarding state and the pointer, but removes only the tap runnable.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.forwarding = false;
        this.activePointerId = -1;
        PendingPressRunnable pendingPressRunnable = this.pendingTapRunnable;
        if (pendingPressRunnable != null) {
            this.src.removeCallbacks(pendingPressRunnable);
        }
    }
}
