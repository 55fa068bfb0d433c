/*
 * Combines an EditText with an error tip label, choosing one of four layouts from a tip-position
 * attribute. setError shows or hides the tip container and, when enabled, plays an error sound.
 * The tip text comes from the tipText attribute or from setTipsText.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.util.ShadowContainer;

import com.ralsadex.ff.component.animer.utils.TCLSoundUtils;
import unnamed.StyleableAttributes;

/**
 *
 * 带错误提示的EditText View
 * 可设置提示文字，提示可显示在EditText的上方、末端、下方或起始端；
 * 可在代码中调用setError(true)显示错误提示；
 */
public class TCLEditTextWithErrTips extends LinearLayout {
    public final EditText editText;
    public final TextView tipsTextView;
    /**
     * Checked on every setError(true), so each such call plays the sound again even if the tip is
     * already shown.
     */
    public boolean needErrorSound = true;
    public final ShadowContainer shadowContainer;
    public final LinearLayout errTipsLayout;

    public TCLEditTextWithErrTips(Context context) {
        this(context, null);
    }

    public TCLEditTextWithErrTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLEditTextWithErrTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets children draw outside this layout's bounds.
        setClipChildren(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.editTextWithErrTips);
        String tipText = typedArray.getString(1);
        // Mode 1 gives the end layout, 2 bottom and 3 start. Mode 0, an absent attribute and any
        // other value give the top layout.
        int tipMode = typedArray.getInt(0, 0);
        typedArray.recycle();
        View root;
        if (tipMode == 0) {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_edit_text_with_top_err_tips, this, true);
        } else if (tipMode == 1) {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_edit_text_with_end_err_tips, this, true);
        } else if (tipMode == 2) {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_edit_text_with_bottom_err_tips, this, true);
        } else if (tipMode == 3) {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_edit_text_with_start_err_tips, this, true);
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_edit_text_with_top_err_tips, this, true);
        }

        tipsTextView = root.findViewById(R.id.tv_element_tips_red);
        editText = root.findViewById(R.id.et_element_tips_red);
        shadowContainer = root.findViewById(R.id.shadow_container_id);
        errTipsLayout = root.findViewById(R.id.element_layout_id_tips_red);
        // An empty or null tipText leaves the tip text that the layout already has.
        setTipsText(tipText);
    }

    /**
     * 得到editText
     * @return EditText
     */
    public EditText getEditText() {
        if(editText != null) {
            return editText;
        }
        return null;
    }

    /**
     * Returns an empty string when the inflated layout has no tip view.
     */
    public String getTipsText() {
        if(tipsTextView != null) {
            return tipsTextView.getText().toString();
        }
        return "";
    }

    /**
     * 设置此控件显示错误，或者非错误
     * @param isError  值为true，显示错误样式，否则显示非错误样式
     */

    public void setError(boolean isError) {
        // Does nothing if the inflated layout lacks the shadow container or the tips layout.
        if (shadowContainer == null || errTipsLayout == null) {
            return;
        }

        if (isError) {
            errTipsLayout.setVisibility(VISIBLE);
            if (needErrorSound) {
                TCLSoundUtils.playSound(getContext(), TCLSoundUtils.ERROR_TIPS);
            }
        } else {
            // INVISIBLE keeps the tip's space, so the field does not shift as errors come and go.
            errTipsLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 出错是否需要播放提示音
     */
    public void setNeedErrorSound(boolean needErrorSound) {
        this.needErrorSound = needErrorSound;
    }

    /**
     * Empty or null text is ignored, so this cannot clear the tip.
     */
    public void setTipsText(String text) {
        if (!TextUtils.isEmpty(text) && tipsTextView != null) {
            tipsTextView.setText(text);
        }
    }
}
