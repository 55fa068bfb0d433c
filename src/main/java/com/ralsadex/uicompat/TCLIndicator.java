/*
 * Shows a row or column of identical oval dots with a separate selection view that slides over
 * them. The constructor reads sizes from resources and mode, count and colour from attributes. It
 * sizes the selection view for the axis, then builds the dots through setCount. setSelectIndex
 * animates the selection view's translation to the chosen dot.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;

import unnamed.StyleableAttributes;

/**
 *
 * 指示器控件
 * ①支持水平垂直方向选择；
 * ②支持设置指示点数量；
 * ③支持设置选中项；
 */
public class TCLIndicator extends RelativeLayout {
    public final View selectView;
    public final LinearLayout dotsContainer;
    public boolean vertical = true;
    public final int selectSize;
    public final int normalSize;
    public final int normalSpace;
    public final int normalColor;
    /**
     * Created on the first setCount and shared by every dot, so its colour stays at normalColor.
     */
    public ShapeDrawable dotDrawable;

    public TCLIndicator(Context context) {
        this(context, null);
    }

    public TCLIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.element_layout_indicator, this, true);

        dotsContainer = root.findViewById(R.id.ll_element_indicator_views);
        selectView = root.findViewById(R.id.element_indicator_select_view);
        selectSize = getResources().getDimensionPixelSize(R.dimen.element_tcl_indicator_select_size);
        normalSize = getResources().getDimensionPixelSize(R.dimen.element_tcl_indicator_size);
        normalSpace = getResources().getDimensionPixelSize(R.dimen.element_tcl_indicator_normal_view_space);
        // Subtraction binds tighter than the shift, so this is half of (normalSpace - normalSize),
        // e.g. (12 - 8) >> 1 = 2.
        int selectOffset = normalSpace - normalSize >> 1;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.indicator);
        // Mode 1, the default, means vertical. The value is also passed to setOrientation, where 1
        // is LinearLayout.VERTICAL and 0 is HORIZONTAL.
        int mode = ta.getInt(1, 1);
        int count = ta.getInt(0, 2);
        normalColor = ta.getColor(2, getResources().getColor(R.color.element_tcl_indicator_normal_color));
        ta.recycle();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) selectView.getLayoutParams();
        vertical = mode == 1;
        if (vertical) {
            dotsContainer.setPadding(0, selectOffset, 0, selectOffset);
            lp.width = normalSize;
            // Vertically the selection view is normalSize wide and selectSize tall; horizontally
            // the two sizes swap.
            lp.height = selectSize;
        } else {
            dotsContainer.setPadding(selectOffset, 0, selectOffset, 0);
            lp.width = selectSize;
            lp.height = normalSize;
        }
        dotsContainer.setOrientation(mode);
        setCount(count);
    }

    public void setCount(int count) {
        // An unchanged count returns early and keeps the current selection. Any other count
        // rebuilds every dot and moves the selection back to 0.
        if (count == dotsContainer.getChildCount()) {
            return;
        }
        dotsContainer.removeAllViews();
        if (dotDrawable == null) {
            dotDrawable = new ShapeDrawable(new OvalShape());
            dotDrawable.getPaint().setColor(normalColor);
        }
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundDrawable(dotDrawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(normalSize, normalSize);
            // 除第一个外都加入间距
            if (i != 0) {
                if (vertical) {
                    // The gap goes before each dot after the first, so dot i starts at i *
                    // (normalSize + normalSpace).
                    lp.topMargin = normalSpace;
                } else {
                    lp.leftMargin = normalSpace;
                }
            }
            dotsContainer.addView(view, lp);
        }
        setSelectIndex(0);
    }

    public void setSelectIndex(int index) {
        // Out-of-range indexes are ignored, including 0 when there are no dots.
        if (index >= dotsContainer.getChildCount() || index < 0) {
            return;
        }
        if (vertical) {
            // The offset matches the dot pitch: with size 8 and space 12, index 2 moves the view
            // 40 pixels over 200 ms.
            selectView.animate().translationY((normalSize + normalSpace) * index).setDuration(200).start();
        } else {
            selectView.animate().translationX((normalSize + normalSpace) * index).setDuration(200).start();
        }
    }
}
