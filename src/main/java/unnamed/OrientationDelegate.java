/*
 * Answers axis-relative layout questions for a RecyclerLayoutHelper. Orientation 0 maps start,
 * end, size, padding and measure mode onto the horizontal axis, and any other value maps them onto
 * the vertical axis. The ...InOther methods use the opposite axis. Every call reads current values
 * from layoutManager, so results follow the helper's size and padding as they change. Child
 * extents are decorated bounds plus the layout-params margins, while the transformed variants read
 * a bounding box written into tmpRect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Measures children along the horizontal (0) or vertical (other) axis. */
public final class OrientationDelegate extends FlagRequest {
    /**
     * Fixed at construction; every method switches on it per call rather than holding a separate
     * per-axis object.
     */
    public final int orientation;

    public OrientationDelegate(RecyclerLayoutHelper owner, int orientation) {
        super(owner);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View v) {
        switch(this.orientation)
        {
            case 0:
            {
                RecyclerLayoutParams2 params = (RecyclerLayoutParams2)v.getLayoutParams();
                // The end reaches past the decorated edge by the margin; decorated right 300 with
                // right margin 8 gives 308.
                int end = ((RecyclerLayoutHelper)this.layoutManager).getDecoratedRight(v) + params.rightMargin;
                return end;
            }
            default:
            {
                RecyclerLayoutParams2 params0 = (RecyclerLayoutParams2)v.getLayoutParams();
                int end = ((RecyclerLayoutHelper)this.layoutManager).getDecoratedBottom(v) + params0.bottomMargin;
                return end;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurement(View v) {
        switch(this.orientation)
        {
            case 0:
            {
                RecyclerLayoutParams2 params = (RecyclerLayoutParams2)v.getLayoutParams();
                int measured = RecyclerLayoutHelper.getDecoratedMeasuredWidth(v);
                // Full footprint along the axis: a decorated width of 100 with margins 4 and 6
                // gives 110.
                return params.rightMargin + (measured + params.leftMargin);
            }
            default:
            {
                RecyclerLayoutParams2 params0 = (RecyclerLayoutParams2)v.getLayoutParams();
                int measured = RecyclerLayoutHelper.getDecoratedMeasuredHeight(v);
                return params0.bottomMargin + (measured + params0.topMargin);
            }
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View v) {
        switch(this.orientation)
        {
            case 0:
            {
                RecyclerLayoutParams2 params = (RecyclerLayoutParams2)v.getLayoutParams();
                int measured = RecyclerLayoutHelper.getDecoratedMeasuredHeight(v);
                // Cross-axis footprint, so a horizontal delegate measures height here and a
                // vertical one measures width.
                return params.bottomMargin + (measured + params.topMargin);
            }
            default:
            {
                RecyclerLayoutParams2 params0 = (RecyclerLayoutParams2)v.getLayoutParams();
                int measured = RecyclerLayoutHelper.getDecoratedMeasuredWidth(v);
                return params0.rightMargin + (measured + params0.leftMargin);
            }
        }
    }

    @Override
    public final int getDecoratedStart(View v) {
        switch(this.orientation)
        {
            case 0:
            {
                RecyclerLayoutParams2 params = (RecyclerLayoutParams2)v.getLayoutParams();
                // Mirror of getDecoratedEnd: the start is pulled back by the margin, so decorated
                // left 20 with left margin 8 gives 12.
                int start = ((RecyclerLayoutHelper)this.layoutManager).getDecoratedLeft(v) - params.leftMargin;
                return start;
            }
            default:
            {
                RecyclerLayoutParams2 params0 = (RecyclerLayoutParams2)v.getLayoutParams();
                int start = ((RecyclerLayoutHelper)this.layoutManager).getDecoratedTop(v) - params0.topMargin;
                return start;
            }
        }
    }

    @Override
    public final int getEnd() {
        switch(this.orientation)
        {
            // Raw size of the helper along the axis, with padding included.
            case 0: return ((RecyclerLayoutHelper)this.layoutManager).width;
            default: return ((RecyclerLayoutHelper)this.layoutManager).height;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch(this.orientation)
        {
            case 0:
                RecyclerLayoutHelper helper = (RecyclerLayoutHelper)this.layoutManager;
                // Last usable coordinate before the end padding: width 1080 with right padding 16
                // gives 1064.
                return helper.width - helper.getPaddingRight();
            default: return ((RecyclerLayoutHelper)this.layoutManager).height - ((RecyclerLayoutHelper)this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch(this.orientation)
        {
            case 0: return ((RecyclerLayoutHelper) this.layoutManager).getPaddingRight();
            default: return ((RecyclerLayoutHelper) this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch(this.orientation)
        {
            // The helper's stored measure mode for this axis; getModeInOther returns the other
            // axis's mode.
            case 0: return ((RecyclerLayoutHelper) this.layoutManager).widthMode;
            default: return ((RecyclerLayoutHelper) this.layoutManager).heightMode;
        }
    }

    @Override
    public final int getModeInOther() {
        switch(this.orientation)
        {
            case 0: return ((RecyclerLayoutHelper) this.layoutManager).heightMode;
            default: return ((RecyclerLayoutHelper) this.layoutManager).widthMode;
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch(this.orientation)
        {
            case 0: return ((RecyclerLayoutHelper) this.layoutManager).getPaddingLeft();
            default: return ((RecyclerLayoutHelper) this.layoutManager).getPaddingTop();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch(this.orientation)
        {
            case 0:
                RecyclerLayoutHelper helper = (RecyclerLayoutHelper)this.layoutManager;
                // Usable length between both paddings: width 1080 with paddings 16 and 24 gives
                // 1040. The result goes negative if the paddings exceed the size.
                return helper.width - helper.getPaddingLeft() - helper.getPaddingRight();
            default: return ((RecyclerLayoutHelper) this.layoutManager).height - ((RecyclerLayoutHelper)this.layoutManager).getPaddingTop() - ((RecyclerLayoutHelper)this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getTransformedEndWithDecoration(View v) {
        switch(this.orientation)
        {
            case 0:
                RecyclerLayoutHelper helper = (RecyclerLayoutHelper)this.layoutManager;
                // tmpRect is overwritten by every transformed query on this instance, so its edge
                // must be read before the next such call.
                Rect rect = (Rect)this.tmpRect;
                helper.getTransformedBoundingBox(v, rect);
                return rect.right;
            default: RecyclerLayoutHelper helper1 = (RecyclerLayoutHelper)this.layoutManager;
                Rect rect1 = (Rect)this.tmpRect;
                helper1.getTransformedBoundingBox(v, rect1);
                return rect1.bottom;
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(View v) {
        switch(this.orientation)
        {
            case 0:
                RecyclerLayoutHelper helper = (RecyclerLayoutHelper)this.layoutManager;
                Rect rect = (Rect)this.tmpRect;
                helper.getTransformedBoundingBox(v, rect);
                return rect.left;
            default: RecyclerLayoutHelper helper1 = (RecyclerLayoutHelper)this.layoutManager;
                Rect rect1 = (Rect)this.tmpRect;
                helper1.getTransformedBoundingBox(v, rect1);
                return rect1.top;
        }
    }

    @Override
    public final void offsetChildren(int n) {
        switch(this.orientation)
        {
            // Moves children along this delegate's axis by n through the helper's horizontal or
            // vertical offset call; n may be negative.
            case 0: ((RecyclerLayoutHelper)this.layoutManager).offsetChildrenHorizontal(n);
                return;
            default: ((RecyclerLayoutHelper)this.layoutManager).offsetChildrenVertical(n);
                return;
        }
    }
}
