/*
 * A focusable glow-layout cell that inflates its own text child and reads text, scale and a
 * select-focus flag from styled attributes. The scale goes to the parent's scale value, both at
 * construction and through setBiggerSize. When selectFocus is set, selection changes also run the
 * parent's focus-change handling, so a selected item reacts as if focused.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.AttrUtils;
import unnamed.StyleableAttrs;

public class TCLNavigationItem extends AllCellsGlowLayout {
    public float scale = 1.0F;
    public TCLTextView textView;
    public boolean selectFocus = false;

    public TCLNavigationItem(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TCLNavigationItem(Context context, AttributeSet attr) {
        super(context, attr);
        initAttributes(context, attr);
    }

    public TCLNavigationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Each constructor calls this. With null attrs, as from the one-argument constructor, the
     * styled-attribute defaults apply: no text, scale 1 and selectFocus false.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        setClipChildren(false);
        setFocusable(true);
        setBackgroundDrawable(AttrUtils.getAttrDrawable(getContext(), R.attr.element_tcl_navigation_item_bg_select));
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.element_tcl_navigation_item_min_height));
        int textMargin = getResources().getDimensionPixelOffset(R.dimen.element_tcl_navigation_item_text_margin_size);
        setPadding(textMargin, 0, textMargin, 0);
        super.setNeedBorder(false);

        // Inflating with attachToRoot true adds the layout's children to this item, which is why
        // the text view can be looked up on this item right afterwards.
        LayoutInflater.from(context).inflate(R.layout.element_tcl_layout_navigation_item, this, true);
        textView = findViewById(R.id.tv_element_navigation_item_text);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.navigationItem);
        final String text = attributes.getString(3);
        if (!TextUtils.isEmpty(text)) textView.setText(text);
        scale = attributes.getFloat(0, 1.0F);
        selectFocus = attributes.getBoolean(2, false);
        attributes.recycle();
        // The scale field and the parent's scale value are set together here and in setBiggerSize,
        // so the two stay in step.
        super.setScaleValue(scale);
    }

    public RelativeLayout getBackgroundLayout() {
        return this;
    }

    public AllCellsGlowLayout getMaskRelativeLayout() {
        return this;
    }

    public TCLTextView getTextView() {
        return textView;
    }

    public void setBiggerSize(float scale) {
        this.scale = scale;
        super.setScaleValue(scale);
    }

    public void setNeedBreath(boolean breath) {
    }

    /**
     * Middle focus is expressed only through the activated state.
     */
    public void setMiddleFocusStatus(boolean isFocus) {
        setActivated(isFocus);
    }

    public void setSelectFocus(boolean selectFocus) {
        this.selectFocus = selectFocus;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Without selectFocus, selection changes only the selected state and triggers no focus
        // effect.
        if (this.selectFocus) {
            super.focusChange(selected);
        }
    }

    /**
     * Null text is ignored, so the current text stays.
     */
    public void setTextContent(CharSequence text) {
        if (text != null && textView != null) {
            textView.setText(text);
        }
    }
}
