/*
 * Builds a settings row with a title, a subtitle and a switch icon by inflating
 * layout_setting_switch_item into this RelativeLayout and looking up those three views. The
 * constructor reads both texts and a wrap-content flag from the SettingSwitchItemView styleable,
 * then passes the texts through the same setters that callers use. Focus changes restyle the texts
 * and scale the row. The switch is only an image: setSwitchStatus stores the state and swaps the
 * icon's background and content description.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import androidx.core.content.ContextCompat;

import com.ralsadex.ff.component.utils.common.DimenUtils;

import unnamed.AccessibilityState;
import unnamed.ColorResolver;

public class SettingSwitchItemView extends RelativeLayout {
    public final View switchView;
    /**
     * Writing this public field directly changes what getSwitchStatus returns but not the icon;
     * setSwitchStatus keeps both in step.
     */
    public boolean switchStatus = false;
    /**
     * These are fixed at construction from XML. setTitleText changes what titleView shows, but
     * getTitleText keeps returning this value, and the same holds for the subtitle.
     */
    public final String titleText;
    public final String subTitleText;
    public final TextView titleView;
    public final TextView subTitleView;

    public SettingSwitchItemView(Context context) {
        this(context, null);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The row itself takes focus and clicks, which is what makes onFocusChanged fire for the
        // styling below.
        setClickable(true);
        setFocusable(true);

        // The wrap-content flag defaults to false. Unset strings come back null and are shown as
        // empty text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItemView);
        titleText = ta.getString(R.styleable.SettingSwitchItemView_titleText);
        subTitleText = ta.getString(R.styleable.SettingSwitchItemView_subTitleText);
        boolean isWrapContentHeight = ta.getBoolean(R.styleable.SettingSwitchItemView_isWrapContentHeight, false);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_setting_switch_item, this, true);
        titleView = findViewById(R.id.setting_item_title);
        subTitleView = findViewById(R.id.setting_item_subtitle);
        switchView = findViewById(R.id.setting_item_switch);
        if (isWrapContentHeight) {
            // getChildAt(0) is the first view that the inflate call attached. Its height becomes
            // WRAP_CONTENT with a dimen_144 floor, so the row follows its content but never drops
            // below that height.
            ViewGroup.LayoutParams layoutParams = getChildAt(0).getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            View childAt = getChildAt(0);
            childAt.setLayoutParams(layoutParams);
            childAt.setMinimumHeight((int) getResources().getDimension(R.dimen.dimen_144));
        }

        setTitleText(titleText);
        setSubTitleText(subTitleText);
    }


    public String getSubTitleText() {
        return subTitleText;
    }

    public View getSubTitleView() {
        return subTitleView;
    }

    public View getSwitch() {
        return switchView;
    }

    public boolean getSwitchStatus() {
        return switchStatus;
    }

    public String getTitleText() {
        return titleText;
    }

    public View getTitleView() {
        return titleView;
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        subTitleView.setSelected(gainFocus);
        // When focused, the title turns black, the subtitle takes the focus tag colour, and the
        // row scales up four percent. When unfocused, the subtitle colour depends on
        // AccessibilityState.enabled, the same way setSubTitleText picks it.
        if (gainFocus) {
            titleView.setTextColor(Color.BLACK);
            subTitleView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            setScaleX(1.04f);
            setScaleY(1.04f);
        } else {
            titleView.setTextColor(Color.WHITE);
            if (AccessibilityState.enabled){
                subTitleView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
            }else {
                subTitleView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_normal_color));
            }
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    /**
     * Puts a green dot on the subtitle's start side, which follows layout direction, at the dot's
     * intrinsic size with dimen_8 between dot and text. Passing false clears the start drawable
     * and sets the padding back to 0.
     */
    public void setDotStatus(boolean isShowingDot) {

        if (isShowingDot) {
            subTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(subTitleView.getContext(), R.drawable.green_dot),
                            null, null, null);

            subTitleView.setCompoundDrawablePadding(DimenUtils.getDimensionPixelSize(R.dimen.dimen_8));
        } else {
            subTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            subTitleView.setCompoundDrawablePadding(0);
        }
    }


    /**
     * This also resets the colour to the unfocused one, so calling it while the row is focused
     * replaces the focus colour until the next focus change.
     */
    public void setSubTitleText(String string) {
        subTitleView.setText(string);
        if (AccessibilityState.enabled){
            subTitleView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
        }else {
            subTitleView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_normal_color));
        }
    }

    /**
     * The status is stored before the icon is chosen, so getSwitchStatus matches the icon set
     * here.
     */
    public void setSwitchStatus(boolean status) {
        switchStatus = status;
        if (switchStatus) {
            switchView.setBackgroundResource(R.drawable.ic_switch_on);
            //进行无障碍适配
            switchView.setContentDescription(getResources().getString(R.string.talkback_setting_page_switch_off));
        } else {
            switchView.setBackgroundResource(R.drawable.ic_switch_off);
            //进行无障碍适配
            switchView.setContentDescription(getResources().getString(R.string.talkback_setting_page_switch_on));
        }
    }


    public void setTitleText(String string) {
        titleView.setText(string);
    }

}
