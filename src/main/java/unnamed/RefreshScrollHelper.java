/*
 * Decides, for a touch point, whether the views under it can scroll vertically. It descends to the
 * highest-index visible child that contains the point and honours fixed tags on the way. It also
 * measures a view's height and acts as an Interpolator with a piecewise exponential curve that
 * ends at 1 for input 1. Before each recursion the point is shifted into child coordinates, and
 * afterwards it is shifted back.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.ralsadex.browser.R;

public final class RefreshScrollHelper implements Interpolator {
    public static final float density;
    public static final float normalizer;
    public static final float startOffset;

    /**
     * Returns false as soon as this view is visible and can scroll in the positive direction.
     * Otherwise, for a ViewGroup that is not one of the directly scrollable types, it recurses
     * into the highest-index child under the point, and a child tagged fixed or fixed-top answers
     * false. With no point or no child hit, the result is fallback or whether the view can scroll
     * in the negative direction.
     */
    public static boolean canScrollUpAt(View view, PointF point, boolean fallback) {
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup) {
            if (point != null && !isDirectScrollable(view)) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF childOffset = new PointF();
                while (childCount > 0) {
                    View childAt = viewGroup.getChildAt(childCount - 1);
                    if (isPointInChild(viewGroup, childAt, point.x, point.y, childOffset)) {
                        Object tag = childAt.getTag(R.id.srl_tag);
                        if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                            return false;
                        }
                        // Moves the shared point into child coordinates for the recursion and
                        // restores it right after, so the caller's PointF ends up as it was.
                        point.offset(childOffset.x, childOffset.y);
                        boolean canScrollUpAt = canScrollUpAt(childAt, point, fallback);
                        point.offset(-childOffset.x, -childOffset.y);
                        return canScrollUpAt;
                    }
                    childCount--;
                }
            }
        }
        return fallback || view.canScrollVertically(-1);
    }

    /**
     * Mirrors canScrollUpAt with the directions swapped and fixed-bottom in place of fixed-top. It
     * has no fallback flag and no directly-scrollable check, and it returns true for a non-group,
     * a null point or when no child is hit.
     */
    public static boolean canScrollDownAt(View view, PointF point) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        if (!(view instanceof ViewGroup) || point == null) {
            return true;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        PointF childOffset = new PointF();
        while (childCount > 0) {
            View childAt = viewGroup.getChildAt(childCount - 1);
            if (isPointInChild(viewGroup, childAt, point.x, point.y, childOffset)) {
                Object tag = childAt.getTag(R.id.srl_tag);
                if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                    return false;
                }
                point.offset(childOffset.x, childOffset.y);
                boolean canScrollDownAt = canScrollDownAt(childAt, point);
                point.offset(-childOffset.x, -childOffset.y);
                return canScrollDownAt;
            }
            childCount--;
        }
        return true;
    }

    public static boolean isScrollable(View view) {
        if (view instanceof NoScrollView) {
            return false;
        }
        if (isDirectScrollable(view) || (view instanceof Request2) || (view instanceof NestedScrollChild)) {
            return true;
        }
        return false;
    }

    public static boolean isDirectScrollable(View view) {
        if (view instanceof NoScrollView) {
            return false;
        }
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollableContainer) || (view instanceof WebView) || (view instanceof ScrollableLayout);
    }

    /**
     * Adds the parent's scroll and subtracts the child's left and top. For example, x=50 with
     * scrollX 0 and left 20 gives 30, which is inside a 40-wide child, and outOffset.x becomes
     * -20. The test includes 0 and excludes the width and height, and invisible children never
     * match.
     */
    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != 0) {
            return false;
        }
        float[] point = {x, y};
        point[0] = point[0] + ((float) (parent.getScrollX() - child.getLeft()));
        point[1] = point[1] + ((float) (parent.getScrollY() - child.getTop()));
        boolean inside = false;
        if (point[0] >= 0.0f && point[1] >= 0.0f && point[0] < ((float) child.getWidth()) && point[1] < ((float) child.getHeight())) {
            inside = true;
        }
        if (!inside) {
            return false;
        }
        outOffset.set(point[0] - x, point[1] - y);
        return true;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without layout params the view is measured as match-parent width and wrap-content
            // height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // Width comes from getChildMeasureSpec against a zero parent spec. A positive layout
        // height is measured EXACTLY (1073741824 is MeasureSpec.EXACTLY); any other height is
        // UNSPECIFIED, so the view reports its natural height.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    public static float springCurve(float input) {
        // Input is stretched by 8. Below 1 (input under 0.125) the curve is x - (1 - e^-x), which
        // runs from 0 up to e^-1 ≈ 0.368. Above 1 it is 0.632·(1 - e^(1-x)) + 0.368, so both
        // pieces meet at 0.36787945. At input 1 the result is about 0.99942.
        float scaled = input * 8.0f;
        return scaled < 1.0f ? scaled - (1.0f - ((float) Math.exp((double) (-scaled)))) : ((1.0f - ((float) Math.exp((double) (1.0f - scaled)))) * 0.63212055f) + 0.36787945f;
    }

    @Override
    public final float getInterpolation(float input) {
        // Multiplying by normalizer, 1/0.99942, lifts the end to 1. startOffset is only what float
        // rounding leaves, and it is added only to positive values, so input 0 stays 0.
        float value = springCurve(input) * normalizer;
        return value > 0.0f ? value + startOffset : value;
    }

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
        // Computed once here from springCurve(1), so getInterpolation does not evaluate the end
        // point on every call.
        normalizer = 1.0f / springCurve(1.0f);
        startOffset = 1.0f - (springCurve(1.0f) * normalizer);
    }
}
