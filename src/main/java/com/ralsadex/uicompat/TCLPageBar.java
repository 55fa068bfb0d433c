/*
 * Fills a LinearLayout with numbered page items, one per count read from the styled attributes,
 * and marks one of them as selected. Each item is inflated from a shared layout, then given the
 * attribute text colour, text size and background, sized as a square and spaced from the next one.
 * All of this happens once in the constructor, and the bar has no methods to change it afterwards.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;

import unnamed.StyleableAttributes;

public class TCLPageBar extends LinearLayout {
    public final ColorStateList textColor;
    public final int textSize;
    public final Drawable itemBackground;
    public final int itemSize;
    public final int itemSpacing;
    public final int selectedIndex;

    public TCLPageBar(Context context) {
        this(context, null);
    }

    public TCLPageBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLPageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.PAGE_BAR);
        int itemCount = typedArray.getInt(2, 0);
        selectedIndex = typedArray.getInt(4, 0);
        textColor = typedArray.getColorStateList(5);
        // The defaults 32, 48 and 16 are pixel values used when the attributes are unset.
        textSize = typedArray.getDimensionPixelSize(6, 32);
        itemBackground = typedArray.getDrawable(0);
        itemSize = typedArray.getDimensionPixelSize(1, 48);
        itemSpacing = typedArray.getDimensionPixelSize(3, 16);
        typedArray.recycle();

        removeAllViews();

        for (int i = 0; i < itemCount; i++) {
            TCLTextView item = (TCLTextView) LayoutInflater.from(getContext()).inflate(R.layout.element_layout_page_bar_item, this, false);
            item.setTextColor(textColor);
            // Labels are one-based, so with an itemCount of 3 the items read 1, 2 and 3.
            item.setText(String.valueOf(i + 1));
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Each item gets its own drawable from the constant state, so selected and pressed
            // states do not leak between items that share one background.
            item.setBackgroundDrawable(itemBackground.getConstantState().newDrawable());

            LayoutParams params = new LayoutParams(itemSize, itemSize);
            // Spacing goes only between items and the last item has no right margin. For example,
            // 3 items of 48 with spacing 16 span 3×48 + 2×16 = 176 pixels.
            if (i < itemCount - 1) {
                params.rightMargin = itemSpacing;
            }
            addView(item, params);
        }

        // selectedIndex is zero-based over the generated items. An out-of-range index makes
        // getChildAt return null, and then nothing is selected.
        View selectView = getChildAt(selectedIndex);
        if (selectView != null) {
            selectView.setSelected(true);
        }
    }
}
