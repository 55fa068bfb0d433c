/*
 * Key events set cursorDirection and post cursorUpdateRunnable. That runnable turns elapsed time
 * into speed, moves and clamps cursorPosition, scrolls the first child at the edges, invalidates,
 * and reposts itself until direction and speed are both zero; then it schedules
 * hideCursorRunnable. dispatchDraw paints the cursor from the same fields. The centre key becomes
 * synthetic touch down, move and up events at the cursor, sent through this layout's own touch
 * dispatch so the page receives them as taps and drags.
 */
package com.ralsadex.browser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Frame around a web page that the remote drives as a mouse: the D-pad moves a drawn cursor
 * (speeding up while held, scrolling the page at the edges), the centre key presses at the
 * cursor, and the cursor hides 5 s after it comes to rest. Written from its callers (the layouts
 * that hold it, and the frame step and redraw runnables that read its fields).
 */
public class VirtualCursorLayout extends FrameLayout {
    /** Cursor mode: the D-pad moves the cursor (the frame step reads it). */
    public static int CURSOR_MODE = 0;

    /**
     * Per-frame speed in px, each axis kept within ±maxSpeed. It is reset to zero on any direction
     * key release.
     */
    public final PointF cursorSpeed = new PointF();
    /**
     * Held direction per axis: -1, 0 or 1. Zero on both axes together with zero speed is what ends
     * the frame loop.
     */
    public final Point cursorDirection = new Point();
    /**
     * Cursor in this view's pixel coordinates, kept within 0..width-1 and 0..height-1 by every
     * frame.
     */
    private final PointF cursorPosition = new PointF();
    /**
     * Position before the current frame's move, compared afterwards to tell whether the cursor
     * really moved.
     */
    private final PointF tmpPointF = new PointF();
    /**
     * Top speed in px per frame. With 16 ms frames the speed gains 0.8 per frame, so it reaches 25
     * after about 32 frames, roughly half a second of holding.
     */
    public float maxSpeed = 25f;
    public int scrollPadding;
    public long lastUpdateTime;
    /**
     * True between the centre key's down and up. While it is set, cursor moves are sent as touch
     * moves, so holding centre and steering drags.
     */
    public boolean dpadCenterPressed;
    /**
     * Read by dispatchDraw; set by every direction key and cleared only by hideCursorRunnable.
     */
    private boolean cursorVisible;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Posted 5 s after motion stops. Every frame removes it first, so a cursor that moves again
     * stays visible.
     */
    public final Runnable hideCursorRunnable = () -> {
        cursorVisible = false;
        invalidate();
    };

    /** One frame of cursor motion; reposts itself while the cursor moves. */
    private final Runnable cursorUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(hideCursorRunnable);
            long now = System.currentTimeMillis();
            // Elapsed ms scaled by 0.05: a 16 ms frame gives 0.8 and a 40 ms frame gives 2. Speed
            // therefore grows with real time rather than with frame count.
            float f = (now - lastUpdateTime) * 0.05f;
            lastUpdateTime = now;
            // Direction, limited to ±1, times f is added to the current speed, then the sum is
            // capped at ±maxSpeed. For example, speed 10 with direction 1 and f 0.8 gives 10.8.
            float vx = clamp(VirtualCursorLayout.this, clamp(VirtualCursorLayout.this, cursorDirection.x, 1f) * f + cursorSpeed.x, maxSpeed);
            float vy = clamp(VirtualCursorLayout.this, clamp(VirtualCursorLayout.this, cursorDirection.y, 1f) * f + cursorSpeed.y, maxSpeed);
            // Speeds under 0.1 px snap to zero so the stop test below can match exactly.
            cursorSpeed.set(Math.abs(vx) < 0.1f ? 0f : vx, Math.abs(vy) < 0.1f ? 0f : vy);
            // At rest with no key held: stop reposting and hide the cursor after 5 s.
            if (cursorDirection.x == 0 && cursorDirection.y == 0 && cursorSpeed.x == 0f && cursorSpeed.y == 0f) {
                postDelayed(hideCursorRunnable, 5000L);
                return;
            }
            tmpPointF.set(cursorPosition);
            cursorPosition.offset(cursorSpeed.x, cursorSpeed.y);
            // The cursor stops at the view's edge, while the scroll below can still move the page.
            cursorPosition.x = Math.max(0f, Math.min(cursorPosition.x, getWidth() - 1));
            cursorPosition.y = Math.max(0f, Math.min(cursorPosition.y, getHeight() - 1));
            // Only a real change of position while centre is held produces a touch move.
            if (!tmpPointF.equals(cursorPosition.x, cursorPosition.y) && dpadCenterPressed) {
                dispatchMotionEvent(cursorPosition.x, cursorPosition.y, MotionEvent.ACTION_MOVE);
            }
            int scrollX = 0;
            int scrollY = 0;
            // Scrolls only when the cursor is inside the edge band and moving toward that edge.
            // The amount is the speed cut to an int: 7.6 scrolls 7 px, and a speed under 1 scrolls
            // nothing.
            if (cursorPosition.y > getHeight() - scrollPadding && cursorSpeed.y > 0f
                    || cursorPosition.y < scrollPadding && cursorSpeed.y < 0f) {
                scrollY = (int) cursorSpeed.y;
            }
            if (cursorPosition.x > getWidth() - scrollPadding && cursorSpeed.x > 0f
                    || cursorPosition.x < scrollPadding && cursorSpeed.x < 0f) {
                scrollX = (int) cursorSpeed.x;
            }
            if ((scrollX != 0 || scrollY != 0) && getChildAt(0) instanceof WebView) {
                scrollWebView(scrollX, scrollY);
            }
            invalidate();
            // Reposting queues the next frame after pending messages, so the loop lasts as long as
            // the cursor moves.
            post(this);
        }
    };

    public VirtualCursorLayout(Context context) {
        this(context, null);
    }

    public VirtualCursorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualCursorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups start with the no-draw flag set; it is cleared because this view paints the
        // cursor itself.
        setWillNotDraw(false);
        // 40 dp in px; at density 2 the edge band is 80 px.
        scrollPadding = (int) (40 * getResources().getDisplayMetrics().density);
    }

    /**
     * Limits value to -max..max. For example, value 30 with max 25 gives 25, and -0.5 with max 1
     * stays -0.5.
     */
    public static float clamp(VirtualCursorLayout layout, float value, float max) {
        return Math.max(-max, Math.min(value, max));
    }

    public PointF getCursorPosition() {
        // Returns the live field, not a copy, so a caller that changes it moves the cursor.
        return cursorPosition;
    }

    public PointF getTmpPointF$webview_release() {
        return tmpPointF;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centred only on the first sizing from 0×0, so later resizes keep the cursor where it
        // was. For example, 1920×1080 puts it at (960, 540).
        if (!isInEditMode() && oldw == 0 && oldh == 0) {
            cursorPosition.set(w / 2f, h / 2f);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both stay 0 unless a direction key matched, and exactly one of them is set once the
        // switch is passed.
        int dx = 0;
        int dy = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT: dx = -1; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: dx = 1; break;
            case KeyEvent.KEYCODE_DPAD_UP: dy = -1; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: dy = 1; break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only while the cursor has focus in the page; a focused child (a button) keeps
                // its own key handling.
                if (!(findFocus() instanceof WebView)) {
                    return super.dispatchKeyEvent(event);
                }
                boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
                // Repeats of a held centre key are ignored, so one press gives exactly one touch
                // down.
                if (down && event.getRepeatCount() == 0) {
                    dpadCenterPressed = true;
                    dispatchMotionEvent(cursorPosition.x, cursorPosition.y, MotionEvent.ACTION_DOWN);
                } else if (!down) {
                    dpadCenterPressed = false;
                    dispatchMotionEvent(cursorPosition.x, cursorPosition.y, MotionEvent.ACTION_UP);
                }
                // Consumed on both down and up, so the page never gets the raw key as well as the
                // touch.
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
        // Direction keys steer the cursor only while a WebView holds focus; otherwise normal focus
        // navigation handles them.
        if (!(findFocus() instanceof WebView)) {
            return super.dispatchKeyEvent(event);
        }
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (dx != 0) {
            // Down sets the axis to the key's sign, and up clears only that axis, so a held
            // diagonal keeps its other axis.
            cursorDirection.x = down ? dx : 0;
        } else {
            cursorDirection.y = down ? dy : 0;
        }
        if (!down) {
            // Any release drops speed on both axes, so motion starts again from rest.
            cursorSpeed.set(0f, 0f);
        }
        cursorVisible = true;
        // Removing before posting keeps a single frame loop. Resetting lastUpdateTime keeps the
        // first frame from counting the rest period; after 3 s of rest, f would otherwise be 150.
        removeCallbacks(cursorUpdateRunnable);
        lastUpdateTime = System.currentTimeMillis();
        post(cursorUpdateRunnable);
        return true;
    }

    /** Sends a touch event of the given action at (x, y) to the page. */
    public void dispatchMotionEvent(float x, float y, int action) {
        // Down time and event time are both taken from the uptime clock that MotionEvent uses.
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1f;
        coords.size = 1f;
        // One pointer, with no meta state, buttons or edge flags, precision 1, device 0, source 0
        // and flags 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, 0, 0);
        // This layout's own touch dispatch routes the event to the child under (x, y). The event
        // is recycled once dispatch returns.
        dispatchTouchEvent(event);
        event.recycle();
    }

    /** Scrolls the page (the first child) by the given amounts. */
    public void scrollWebView(int dx, int dy) {
        View child = getChildAt(0);
        if (child != null) {
            child.scrollBy(dx, dy);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the cursor lies over the page.
        super.dispatchDraw(canvas);
        if (cursorVisible && !isInEditMode()) {
            // 12 dp is 24 px at density 2, giving a white disc with a 6 px dark-grey ring drawn
            // over its edge.
            float radius = 12 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cursorPosition.x, cursorPosition.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 4);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cursorPosition.x, cursorPosition.y, radius, paint);
        }
    }
}
