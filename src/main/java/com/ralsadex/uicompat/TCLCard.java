/*
 * A card whose look and reactions are delegated to one CardBehavior chosen in the constructor.
 * Focus, selection, title, description and icon calls are forwarded to that behavior, which also
 * consumes the card's styled attributes.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.CardBehavior;
import unnamed.DefaultCardBehavior;
import unnamed.FlatCardBehavior;
import unnamed.StyleableAttributes;
import unnamed.StyledCardBehavior;
import unnamed.ThemeUtils;

/**
 *
 * 表示一个可以点击的卡片。支持样式和功能有：
 * <ul>
 * <li>支持直接修改Title和Desc；</li>
 * <li>支持设置图标；</li>
 * </ul>
 */
public class TCLCard extends AllCellsGlowLayout {
    public final CardBehavior cardBehavior;

    public TCLCard(Context context) {
        this(context, null);
    }

    public TCLCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.card);
        // With no attributes set, closeGlow 1 and style 1 select StyledCardBehavior. closeGlow 0
        // picks FlatCardBehavior whatever the style.
        int closeGlow = ta.getInt(3, 1);
        int style = ta.getInt(2, 1);
        if (closeGlow == 0) {
            cardBehavior = new FlatCardBehavior(this);
        } else if (style == 1) {
            cardBehavior = new StyledCardBehavior(this);
        } else {
            cardBehavior = new DefaultCardBehavior(this, this);
        }
        // This must run before recycle, because a recycled TypedArray cannot be read.
        cardBehavior.applyAttributes(ta);
        ta.recycle();

        int cornerSize = ThemeUtils.getAttrDimensionPixelSize(getContext(), R.attr.element_tcl_corners_size, 4);
        // The radius is one and a half times the themed corner size, e.g. the default 4 gives 2 +
        // 4 = 6.
        setBorderCircleRadius(cornerSize / 2 + cornerSize);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The behavior is told only after the superclass has handled the focus change.
        cardBehavior.onFocusChanged(gainFocus);
    }

    public void setDescText(CharSequence descText) {
        cardBehavior.setDescText(descText);
    }

    public void setIcon(int drawableId) {
        cardBehavior.setIcon(drawableId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        cardBehavior.onSelectedChanged();
    }

    /**
     * The behavior's titleView is cast here, so this throws if that view is not a TCLTextView.
     */
    public void setTitleText(CharSequence titleText) {
        ((TCLTextView) cardBehavior.titleView).setText(titleText);
    }

    public void setIcon(final Drawable drawable) {
        cardBehavior.setIconDrawable(drawable);
    }
}
