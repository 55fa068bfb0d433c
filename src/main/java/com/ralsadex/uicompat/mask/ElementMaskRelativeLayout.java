/*
 * Adds no behaviour of its own: each of the three standard view constructors passes its arguments
 * straight to AllCellsGlowLayout, so it acts exactly like that layout under another class name.
 */
package com.ralsadex.uicompat.mask;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

public class ElementMaskRelativeLayout extends AllCellsGlowLayout {

    public ElementMaskRelativeLayout(Context context) {
        super(context);
    }

    public ElementMaskRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElementMaskRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
