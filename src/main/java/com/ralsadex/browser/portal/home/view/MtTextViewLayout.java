/*
 * Lays children out in a text-like flow. Each child starts where the previous child's last line of
 * text ends, and moves below all earlier children when it would pass the available width.
 * onMeasure writes every position into childX and childY and onLayout only reads them, so layout
 * relies on a measure pass made with the same child count.
 */
package com.ralsadex.browser.portal.home.view;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.Styleables;
import unnamed.fg0;

public final class MtTextViewLayout extends ViewGroup {
    /**
     * Read in the two-argument constructor; when true, each text line is padded up to the dimen_40
     * height before the top of the last line is found.
     */
    public boolean useMinHeight;

    /**
     * Per-child offsets in this view's coordinates, indexed like getChildAt; onMeasure reallocates
     * them only when the child count changes and is above zero.
     */
    public int[] childX = new int[0];

    public int[] childY = new int[0];

    public MtTextViewLayout(Context context) {
        this(context, null, 2, (fg0) null);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Together with both generateLayoutParams overrides, this gives every added child
        // MarginLayoutParams, which measureChildWithMargins in onMeasure requires.
        return layoutParams instanceof ViewGroup.MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(-2, -2);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Copies margins when the source already has them; any other params keep only width and
        // height with zero margins, and null falls back to the default.
        return layoutParams instanceof ViewGroup.MarginLayoutParams ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) layoutParams) : layoutParams != null ? new ViewGroup.MarginLayoutParams(layoutParams) : generateDefaultLayoutParams();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // The stored offsets are already relative to this view, so the bounds passed in are
            // not used, and each child gets its measured size.
            int x = this.childX[index];
            int y = this.childY[index];
            childAt.layout(x, y, childAt.getMeasuredWidth() + x, childAt.getMeasuredHeight() + y);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // a width of 0 puts no limit on the row width
        int maxWidth = size == 0 ? Integer.MAX_VALUE : size;
        if (getChildCount() > 0 && this.childX.length != getChildCount()) {
            this.childX = new int[getChildCount()];
            this.childY = new int[getChildCount()];
        }
        int childCount = getChildCount();
        int contentWidth = 0;
        int contentHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            // Params that are not MarginLayoutParams are wrapped only for this pass, which gives
            // zero margins; the child's own params are left as they are.
            ViewGroup.MarginLayoutParams marginLayoutParams = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
            if (marginLayoutParams == null) {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
            }
            // Each child is measured against the full parent spec with no space marked as used, so
            // its size does not depend on where it lands in the row.
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            int left = marginLayoutParams.leftMargin;
            int top = marginLayoutParams.topMargin;
            int rightMargin = marginLayoutParams.rightMargin;
            int bottomMargin = marginLayoutParams.bottomMargin;
            if (index != 0) {
                // place this child right after the end of the previous child's last text line
                View childAt = getChildAt(index - 1);
                int previousX = this.childX[index - 1];
                int previousY = this.childY[index - 1];
                boolean isText = childAt instanceof TextView;
                float lineRight;
                if (isText) {
                    TextView textView = (TextView) childAt;
                    CharSequence charSequence = textView.getText();
                    if (charSequence == null || charSequence.length() == 0) {
                        lineRight = 0.0f;
                    } else {
                        // Rebuilding the text at the previous view's measured width reproduces its
                        // line breaks, and the right edge of the last line is where the next child
                        // may start; a plain view uses its full measured width instead.
                        StaticLayout.Builder builderObtain = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textView.getPaint(), textView.getMeasuredWidth());
                        StaticLayout staticLayoutBuild = builderObtain.build();
                        lineRight = staticLayoutBuild.getLineRight(staticLayoutBuild.getLineCount() - 1);
                    }
                } else {
                    lineRight = childAt.getMeasuredWidth();
                }
                int lastLineRight = (int) lineRight;
                int lastLineTop;
                if (isText) {
                    TextView textView = (TextView) childAt;
                    CharSequence charSequence2 = textView.getText();
                    if (charSequence2 == null || charSequence2.length() == 0) {
                        lastLineTop = 0;
                    } else {
                        float extraSpacing;
                        if (this.useMinHeight) {
                            float fontHeight = textView.getPaint().getFontMetrics().descent - textView.getPaint().getFontMetrics().ascent;
                            float lineHeight;
                            try {
                                lineHeight = GlobalContext.getAppContext().getResources().getDimension(R.dimen.dimen_40);
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                                // With the resource missing, the target height is negative, so max
                                // clamps the gap to 0 and lines keep their natural height.
                                lineHeight = -1.0f;
                            }
                            extraSpacing = Math.max(0.0f, lineHeight - fontHeight);
                        } else {
                            extraSpacing = 0.0f;
                        }
                        StaticLayout staticLayout = new StaticLayout(charSequence2, textView.getPaint(), textView.getMeasuredWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, extraSpacing, false);
                        lastLineTop = staticLayout.getLineTop(staticLayout.getLineCount() - 1);
                    }
                } else {
                    lastLineTop = 0;
                }
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams2 == null) {
                    marginLayoutParams2 = new ViewGroup.MarginLayoutParams(childAt.getLayoutParams());
                }
                int previousRightMargin = marginLayoutParams2.rightMargin;
                int previousBottomMargin = marginLayoutParams2.bottomMargin;
                // Example: a previous child at (10, 0) whose last line ends at 120, with right
                // margin 4, followed by a child with left margin 6, gives nextX = 140. nextY adds
                // the top of that last line, so the new child lines up with that line.
                int nextX = previousX + lastLineRight + previousRightMargin + left;
                int nextY = previousY + lastLineTop + previousBottomMargin + top;
                if (nextX + measuredWidth > maxWidth) {
                    // no room left: wrap below the lowest child placed so far
                    int lowestBottom = 0;
                    for (int placed = 0; placed < index; placed++) {
                        int placedY = this.childY[placed];
                        int childBottom = getChildAt(placed).getMeasuredHeight() + placedY;
                        if (childBottom > lowestBottom) {
                            lowestBottom = childBottom;
                        }
                    }
                    // Example: if earlier children end at y 48 and 30 and this top margin is 2,
                    // the child goes to y 50, and its left stays its own left margin.
                    top = lowestBottom + top;
                } else {
                    top = nextY;
                    left = nextX;
                }
            }
            this.childX[index] = left;
            this.childY[index] = top;
            // The content size covers each child's far edge plus its margin, and resolveSize then
            // fits that size to the spec's mode and limit.
            contentWidth = Math.max(contentWidth, left + measuredWidth + rightMargin);
            contentHeight = Math.max(contentHeight, top + measuredHeight + bottomMargin);
        }
        setMeasuredDimension(View.resolveSize(contentWidth, widthMeasureSpec), View.resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    public MtTextViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ATTRS);
            this.useMinHeight = typedArrayObtainStyledAttributes.getBoolean(0, false);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public MtTextViewLayout(Context context, AttributeSet attributeSet, int i, fg0 marker) {
        // Bit 2 of the flag mask marks the attribute set as defaulted and replaces it with null;
        // the marker argument is not used.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
