/*
 * A round icon button whose caption appears only while it has focus. Every constructor calls
 * initView, which builds a dimen_64 icon with a circular selector background and a hidden caption
 * below it, then registers the button as its own focus listener. onFocusChange brightens and
 * selects the icon and shows the caption when focused, and dims, deselects and hides them
 * otherwise. setImage and setContentText supply the content.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import lib.core.framework.base.anim.glow.param.GlowType;
import lib.ui.kit.view.util.ViewUtils;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public class HomeFeatureButton
        extends AllCellsGlowLayout
        implements View.OnFocusChangeListener {

    public ImageView imageView;
    public TCLTextView textView;

    public HomeFeatureButton(Context context) {
        super(context);
        initView(context);
    }

    public HomeFeatureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeFeatureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        setBlurShape(1);
        setGlowTypeParam(GlowType.Button);
        setNeedFocus(false);
        setNeedBorder(false);
        setScaleValue(1.0f);

        imageView = new ImageView(context);
        // This id is what the BELOW rule for the caption refers to further down.
        imageView.setId(R.id.imageView);
        // 0.6 is the unfocused alpha; onFocusChange switches between it and 0.9.
        imageView.setAlpha(0.6f);
        imageView.setBackground(ViewUtils.getDrawable(R.drawable.portal_home_browse_btn_circle_selector));
        // The icon does not copy the button's state, so its selector background changes only
        // through the explicit setSelected calls in onFocusChange.
        imageView.setDuplicateParentStateEnabled(false);
        imageView.setFocusable(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Padding of dimen_16 on each side of a dimen_64 square leaves a dimen_32 area for the
        // image, which FIT_XY stretches to fill.
        imageView.setPadding(
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_16),
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_16),
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_16),
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_16)
        );
        RelativeLayout.LayoutParams imageViewLP = new RelativeLayout.LayoutParams(
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_64),
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_64)
        );

        imageViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(imageViewLP);
        addView(imageView);


        RelativeLayout.LayoutParams textViewLP =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
        textViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView = new TCLTextView(context);
        // The caption starts hidden and is shown only while the button is focused.
        textView.setVisibility(View.GONE);

        textViewLP.addRule(RelativeLayout.BELOW,R.id.imageView);
        // This is 12 raw pixels rather than a dimension resource, so the gap does not scale with
        // screen density.
        textViewLP.topMargin = 12;
        textView.setLayoutParams(textViewLP);
        textView.setTextColor(ViewUtils.getColor(R.color.element_primary_white_90));
        textView.setTextSize(19);
        // On API 23 and above the style is applied after the explicit color and size, so any of
        // those values it defines replaces them; older devices keep the color and the 19sp size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.Text_Body3_Focus);

        }
        addView(textView);

        // The button is its own listener; calling setOnFocusChangeListener from outside replaces
        // this handler and its focus styling.
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {

        if (isFocused){
            imageView.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            imageView.setAlpha(0.9f);
            imageView.setSelected(true);
        }else {
            imageView.setAlpha(0.6f);
            textView.setVisibility(GONE);
            imageView.setSelected(false);
        }
    }

    public void setContentText(String text){
        textView.setText(text);
    }


    public void setImage(@DrawableRes int imageSRc){
        imageView.setImageResource(imageSRc);
    }
}
