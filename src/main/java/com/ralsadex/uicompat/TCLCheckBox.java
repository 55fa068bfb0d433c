/*
 * Check box that is clickable and focusable by default and can draw a focus glow around itself.
 * When the glowEnable attribute is set, onAttachedToWindow creates the glow layout once; later
 * attaches only refresh its focus state. Focus changes then drive the glow with a fixed 1.12
 * scale, and visibility changes are copied onto it.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttrs2;
import unnamed.GlowLayoutFactory;

public class TCLCheckBox extends CheckBox {


    public AllCellsGlowLayout glowLayout;
    public boolean glowEnable = false;

    public TCLCheckBox(Context context) {
        this(context, null);
    }

    public TCLCheckBox(Context context, AttributeSet attrs) {
        // Uses the platform check box style as the default style.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public TCLCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化CheckBox
        setClickable(true);
        setFocusable(true);

        // 初始化呼吸灯
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.TCLCheckBox_Attrs);
        // The glow stays off unless the attribute is set.
        glowEnable = typedArray.getBoolean(0,
                false);
        typedArray.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (glowEnable) {
            if (glowLayout == null) {
                // Created only on the first attach, using the current focus state.
                glowLayout = GlowLayoutFactory.attach(context, this, isFocused(), 1.12f);
            } else {
                glowLayout.focusChange(isFocused());
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        AllCellsGlowLayout glowLayout = this.glowLayout;
        if (glowEnable && glowLayout != null) {
            // Scale is set to 1.12 on every focus change, the same value used at creation.
            glowLayout.setScaleValue(1.12f);
            glowLayout.focusChange(gainFocus);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (glowLayout != null) {
            // Only GONE hides the glow; INVISIBLE leaves it shown.
            if (visibility == GONE) {
                glowLayout.setVisibility(GONE);
            } else {
                glowLayout.setVisibility(VISIBLE);
            }
        }
    }

}
