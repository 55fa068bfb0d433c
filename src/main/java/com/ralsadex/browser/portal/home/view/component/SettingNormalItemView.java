/*
 * Draws a settings row as a text view with a right-arrow selector at its end. On focus it turns
 * the text black and enlarges the row by four percent, and it restores white text and normal scale
 * when focus leaves.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralsadex.browser.R;

import com.ralsadex.ff.component.utils.common.DimenUtils;
import com.ralsadex.uicompat.TCLTextView;

public class SettingNormalItemView extends TCLTextView {
    public SettingNormalItemView(Context context) {
        this(context, null);
    }

    public SettingNormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingNormalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_right_arrow_selector, null);
        if (drawable != null) {
            // setCompoundDrawables uses these bounds as given, so the arrow is drawn as a dimen_40
            // square whatever its intrinsic size.
            drawable.setBounds(0, 0, DimenUtils.getDimensionPixelSize(R.dimen.dimen_40), DimenUtils.getDimensionPixelSize(R.dimen.dimen_40));
            setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            setTextColor(Color.BLACK);
            // The scale is applied about the view's pivot, which is its centre unless a pivot has
            // been set.
            setScaleX(1.04f);
            setScaleY(1.04f);
        } else {
            setTextColor(Color.WHITE);
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }
}
