/*
 * Adapts animatable values to android.util.Property. mode picks both the type the target is cast
 * to and the value that is read or written. Modes 0 to 4 write view bounds from a PointF and read
 * back null. Modes 5 to 7 drive a paging indicator's dot state and redraw it. Mode 8 covers a
 * player stream position, 9 a switch thumb, 10 a value held by ViewBoundsHelper.impl, and higher
 * modes a view's clip bounds. A target or value of the wrong type for the mode causes a
 * ClassCastException.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.leanback.widget.PagingIndicator;

import java.util.WeakHashMap;

public final class ViewProperty2 extends Property {
    public final int mode;

    /**
     * The name comes first here but second in the Property super call, which takes (type, name).
     */
    public ViewProperty2(String name, Class type, int mode) {
        super(type, name);
        this.mode = mode;
    }

    @Override
    public final Object get(Object obj) {
        // Modes 0 to 4 give no readable value, so reading them yields null.
        switch (mode) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return Float.valueOf(((IndicatorAnimState) obj).alpha);
            case 6:
                return Float.valueOf(((IndicatorAnimState) obj).diameter);
            case 7:
                return Float.valueOf(((IndicatorAnimState) obj).translationX);
            case 8:
                return Integer.valueOf(((MediaPlayerWrapper) obj).getStreamPosition());
            case 9:
                return Float.valueOf(((SwitchCompat) obj).mThumbPosition);
            case 10:
                View view = (View) obj;
                return Float.valueOf(ViewBoundsHelper.impl.getFloatValue(view));
            default:
                View view2 = (View) obj;
                WeakHashMap weakHashMap = ViewAnimators.animatorMap;
                return view2.getClipBounds();
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Stores the rounded top-left corner. For example, (10.4, 20.6) becomes left 10
                // and top 21.
                PointRoundState pointRoundState = (PointRoundState) obj;
                PointF pointF = (PointF) obj2;
                pointRoundState.getClass();
                pointRoundState.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                pointRoundState.top = round;
                // Modes 0 and 1 each count their calls, and bounds are applied only when both
                // counts match, which means after one top-left and one bottom-right update. The
                // counts are then reset to 0 so the next pair starts fresh. For example, after one
                // top-left set the counts are 1 and 0, so nothing is applied until the
                // bottom-right set makes them 1 and 1.
                int i = pointRoundState.topLeftCalls + 1;
                pointRoundState.topLeftCalls = i;
                if (i == pointRoundState.bottomRightCalls) {
                    ViewBoundsHelper.setLeftTopRightBottom(pointRoundState.view, pointRoundState.left, round, pointRoundState.right, pointRoundState.bottom);
                    pointRoundState.topLeftCalls = 0;
                    pointRoundState.bottomRightCalls = 0;
                    return;
                }
                return;
            case 1:
                PointRoundState pointRoundState2 = (PointRoundState) obj;
                PointF pointF2 = (PointF) obj2;
                pointRoundState2.getClass();
                pointRoundState2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                pointRoundState2.bottom = round2;
                int i2 = pointRoundState2.bottomRightCalls + 1;
                pointRoundState2.bottomRightCalls = i2;
                if (pointRoundState2.topLeftCalls == i2) {
                    ViewBoundsHelper.setLeftTopRightBottom(pointRoundState2.view, pointRoundState2.left, pointRoundState2.top, pointRoundState2.right, round2);
                    pointRoundState2.topLeftCalls = 0;
                    pointRoundState2.bottomRightCalls = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // This moves the bottom-right corner and keeps the current left and top.
                ViewBoundsHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // This moves the top-left corner and keeps the current right and bottom.
                ViewBoundsHelper.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round7 = Math.round(pointF5.x);
                int round8 = Math.round(pointF5.y);
                // The view moves while keeping its size. For example, point (5, 7) on a 100×50
                // view gives bounds (5, 7, 105, 57).
                ViewBoundsHelper.setLeftTopRightBottom(view3, round7, round8, view3.getWidth() + round7, view3.getHeight() + round8);
                return;
            case 5:
                IndicatorAnimState indicatorAnimState = (IndicatorAnimState) obj;
                indicatorAnimState.alpha = ((Float) obj2).floatValue();
                indicatorAnimState.applyAlpha();
                indicatorAnimState.indicator.invalidate();
                return;
            case 6:
                IndicatorAnimState indicatorAnimState2 = (IndicatorAnimState) obj;
                float floatValue = ((Float) obj2).floatValue();
                indicatorAnimState2.diameter = floatValue;
                // The radius and arrow radius follow from the diameter. For example, a diameter of
                // 12 with a ratio of 0.5 gives radius 6 and arrow radius 3.
                float f = floatValue / 2.0f;
                indicatorAnimState2.radius = f;
                PagingIndicator pagingIndicator = indicatorAnimState2.indicator;
                indicatorAnimState2.arrowRadius = f * pagingIndicator.mArrowToBgRatio;
                pagingIndicator.invalidate();
                return;
            case 7:
                IndicatorAnimState indicatorAnimState3 = (IndicatorAnimState) obj;
                // The stored offset is the input times direction times layoutDirection, so its
                // sign depends on both factors.
                indicatorAnimState3.translationX = ((Float) obj2).floatValue() * indicatorAnimState3.direction * indicatorAnimState3.layoutDirection;
                indicatorAnimState3.indicator.invalidate();
                return;
            case 8:
                ((MediaPlayerWrapper) obj).setStreamPosition(((Integer) obj2).intValue());
                return;
            case 9:
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
                return;
            case 10:
                View view4 = (View) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                ViewBoundsHelper.impl.setFloatValue(view4, floatValue2);
                return;
            default:
                // This branch handles every mode of 11 or above. A null Rect is passed straight to
                // setClipBounds.
                View view5 = (View) obj;
                Rect rect = (Rect) obj2;
                WeakHashMap weakHashMap = ViewAnimators.animatorMap;
                view5.setClipBounds(rect);
                return;
        }
    }
}
