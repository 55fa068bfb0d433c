/*
 * Card-style glow layout that inflates one of three child layouts into itself and fills its icon,
 * title and content from styled attributes. The chosen layout may lack any of these views, so each
 * setter checks for null first. Focus changes are copied into the selected state of the text
 * views.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttrs2;

public class TCLCardButton extends AllCellsGlowLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;

    public TCLCardButton(Context context) {
        this(context, null);
    }

    public TCLCardButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLCardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.TCLCardButton_Attrs);
        // The defaults are layout type 1 and button type 0, which select the small icon layout.
        int layoutType = typedArray.getInt(2, 1);
        int buttonType = typedArray.getInt(4, 0);
        String titleText = typedArray.getString(3);
        String contentText = typedArray.getString(0);
        Drawable iconDrawable = typedArray.getDrawable(1);
        typedArray.recycle();

        int layoutId;
        // Layout type 0 always uses the large icon layout. Any other type uses the small icon
        // layout for button type 0 and the small text layout otherwise.
        if (layoutType == 0) {
            layoutId = R.layout.element_card_button_icon_large;
        } else {
            if (buttonType == 0) {
                layoutId = R.layout.element_card_button_icon_small;
            } else {
                layoutId = R.layout.element_card_button_text_small;
            }
        }

        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // search the inflated children.
        View viewChild = LayoutInflater.from(context).inflate(layoutId, this, true);
        iconView = viewChild.findViewById(R.id.iv_icon);
        titleView = viewChild.findViewById(R.id.tv_title);
        contentView = viewChild.findViewById(R.id.tv_content);

        if (null != titleView) {
            titleView.setText(titleText);
        }

        if (null != contentView) {
            contentView.setText(contentText);
        }
        if (null != iconView) {
            // The icon is set as the background, not as the image source, here and in both setIcon
            // overloads.
            iconView.setBackgroundDrawable(iconDrawable);
        }
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIcon(int resId) {
        if (null != iconView) {
            iconView.setBackgroundResource(resId);
        }
    }

    public void setIcon(Drawable icon) {
        if (null != iconView) {
            iconView.setBackgroundDrawable(icon);
        }
    }

    public void setTitleText(CharSequence text) {
        if (null != titleView) {
            titleView.setText(text);
        }
    }

    public void setContentText(CharSequence text) {
        if (null != contentView) {
            contentView.setText(text);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The selected state of the text views follows focus.
        titleView.setSelected(gainFocus);
        if (null != contentView) {
            contentView.setSelected(gainFocus);
        }
    }
}
