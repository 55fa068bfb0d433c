/*
 * Leanback vertical grid that measures normally and then writes its measured height back into its
 * own layout params. Only on the first measure pass does it add four times the dimen_40 size to
 * that height. Every later pass sets the params height to the plain measured value.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.common.R;

public final class NonScrollingVerticalGridView extends VerticalGridView {
    /**
     * Starts true and is cleared after the first onMeasure, so the extra height is added exactly
     * once per view instance.
     */
    private boolean isFirstMeasure = true;

    public NonScrollingVerticalGridView(Context context) {
        super(context);
    }

    public NonScrollingVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollingVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(isFirstMeasure) {
            // First pass reserves room for four extra rows
            int height = getMeasuredHeight();
            // For example, a measured height of 300 px with dimen_40 at 10 px sets the params
            // height to 340 px.
            layoutParams.height = height + getResources().getDimensionPixelSize(R.dimen.dimen_40) * 4;
            isFirstMeasure = false;
        }else {
            layoutParams.height = getMeasuredHeight();
        }
    }
}
