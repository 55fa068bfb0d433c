/*
 * Shows a hint line made of left text, an icon and right text, inflated into a horizontal
 * LinearLayout and filled from styled attributes. The constructor sets the view's own layout
 * params, binds the three child views, then applies the text colour, texts and icon. The setters
 * afterwards change those same child views.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;

import unnamed.StyleableAttributes;

public class TCLRemoteTips extends LinearLayout {
    public final TCLTextView leftTextView;
    public final TCLTextView rightTextView;
    public final ImageView iconView;

    public TCLRemoteTips(Context context) {
        this(context, null);
    }

    public TCLRemoteTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLRemoteTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = LayoutInflater.from(context).inflate(R.layout.element_layout_remote_tips, this, true);
        // The width wraps the content and the height comes from the icon height dimension. The
        // gravity centres the line horizontally when the parent is a LinearLayout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.element_tcl_remote_tips_icon_height));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);

        leftTextView = contentView.findViewById(R.id.tv_element_tcl_remote_tips_left);
        iconView = contentView.findViewById(R.id.iv_element_tcl_remote_tips);
        rightTextView = contentView.findViewById(R.id.tv_element_tcl_remote_tips_right);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.REMOTE_TIPS);
        String leftStr = typedArray.getString(1);
        Drawable imgSrc = typedArray.getDrawable(0);
        String rightStr = typedArray.getString(2);
        // A colour of 0, the default when the attribute is unset, keeps the layout's own text
        // colours. An explicitly set fully transparent black is also 0 and is therefore ignored
        // too.
        int textColor = typedArray.getColor(3, 0);
        typedArray.recycle();
        if (textColor != 0) {
            leftTextView.setTextColor(textColor);
            rightTextView.setTextColor(textColor);
        }
        // The texts and the icon are applied even when null, which clears whatever the layout had
        // set.
        leftTextView.setText(leftStr);
        iconView.setImageDrawable(imgSrc);
        rightTextView.setText(rightStr);
    }

    public ImageView getImageView() {
        return iconView;
    }

    public void setImageDrawable(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    public void setLeftContent(CharSequence content) {
        if (leftTextView != null) {
            leftTextView.setText(content);
        }
    }

    public void setRightTextView(CharSequence content) {
        if (rightTextView != null) {
            rightTextView.setText(content);
        }
    }

    public TCLTextView getLeftTextView() {
        return leftTextView;
    }

    public TCLTextView getRightTextView() {
        return rightTextView;
    }
}
