/*
 * Button that adds an optional focus glow, focus scaling, underline toggling, a custom click sound
 * and manual centering of a left icon with its text. Every constructor calls initAttribute, which
 * reads the styled attributes, records the base horizontal padding and lays out the icon; later
 * text changes run the icon layout again. Focus changes, enable changes and, when selectFocus is
 * set, selection changes all go through setFocusState. That method drives the glow layout created
 * in onAttachedToWindow and swaps the underline flag. The flag setters only store values, which
 * take effect at the next attach or focus change.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.FontResolver;
import unnamed.StyleableAttrs2;
import unnamed.GlowLayoutFactory;
import com.ralsadex.ff.component.animer.utils.TCLSoundUtils;

public class TCLButton extends Button {

    /**
     * Text last used for the icon layout. While isInit is false, text applied during super
     * construction is recorded here without running the layout.
     */
    public CharSequence lastText;//上次切换前的文本

    //底层居中相关
    /**
     * 基本内边距
     */
    public int basePaddingLeft;
    public int basePaddingRight;
    /**
     * 初始化原始基础值
     */
    public boolean isInit;



    // 是否需要放大
    public boolean focusBigger = false;

    // 是否需要呼吸
    public boolean needBreath = false;

    /**
     * 选中也聚焦
     */
    public boolean selectFocus = false;
    // 是否需要下划线
    public boolean underline = false;


    // 放大倍数
    public float focusBiggerFloat = 1;

    // 遮罩布局
    public AllCellsGlowLayout maskRelativeLayout;



    // 图标宽度
    public int iconWidth = 0;
    // 图标高度
    public int iconHeight = 0;
    // 按钮音效
    public int soundType = 0;


    /**
     * Starts false, so the first setAntiJitterEnabled(true) from initAttribute does update the
     * paint.
     */
    public boolean mUseAntiJitter;//是否使用抗抖

    public TCLButton(Context context) {
        this(context, null);
    }

    public TCLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
    }

    public TCLButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    // 读取xml中定义的属性
    public final void initAttribute(Context context, AttributeSet attrs) {

        //不使用字体内部的填充
        setIncludeFontPadding(false);



        // The indices below follow the order of StyleableAttrs2.TCLButton_Attrs, not the order in
        // which they are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.TCLButton_Attrs);

        // 是否放大
        focusBigger = typedArray.getBoolean(4, false);
        // 放大倍数
        focusBiggerFloat = typedArray.getFloat(3, (float) 1.0);
        // Icon width and height default to the large-button icon dimensions when their attributes
        // are absent.
        iconWidth = typedArray.getDimensionPixelOffset(2, getResources().getDimensionPixelOffset(R.dimen.element_icon_large_button_icon_width));
        iconHeight = typedArray.getDimensionPixelOffset(1, getResources().getDimensionPixelOffset(R.dimen.element_icon_large_button_icon_height));
        // 是否需要呼吸
        needBreath = typedArray.getBoolean(6, false);
        selectFocus = typedArray.getBoolean(7, false);
        soundType = typedArray.getInt(5, 0);

        //是否需要添加下划线
        underline = typedArray.getBoolean(9, false);
        boolean useAntiJitter = typedArray.getBoolean(0, true);
        //字体
        int fontSource = typedArray.getInt(8, 1);

        // The array is recycled before any setter runs, so no read from typedArray may come after
        // this line.
        typedArray.recycle();
        // Font source defaults to 1; an empty family name keeps the inherited typeface.
        String fontName = FontResolver.getFontFamily(fontSource);
        if(!TextUtils.isEmpty(fontName)){
            setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        }
        if (underline) {
            // setPaintFlags replaces all paint flags with underline plus anti-alias.
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // A custom sound replaces the system click sound, so performClick plays only
        // TCLSoundUtils.
        if (soundType != 0) {
            setSoundEffectsEnabled(false);
        }

        //设置抗抖
        setAntiJitterEnabled(useAntiJitter);
        // Assigned again because setAntiJitterEnabled returns early when the value already
        // matches. With false the field stays false and the paint is untouched; with true both
        // paint flags are set.
        mUseAntiJitter = useAntiJitter;

        setElegantTextHeight(true);

        // Base padding is read here, before layoutDrawableLeft below, because that method
        // overwrites padding with computed offsets.
        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();

        // Empty initial text skips the icon layout. Once isInit is true, onTextChanged runs the
        // layout when non-empty text arrives.
        if (!TextUtils.isEmpty(getText())) {
            layoutDrawableLeft();
        }
        isInit = true;
    }


    /**
     * 放大数值
     *
     * @param focusBiggerFloat
     */
    public void setFocusBiggerFloat(float focusBiggerFloat) {
        this.focusBiggerFloat = focusBiggerFloat;
    }

    public void setSoundType(int soundType) {
        // The system click sound is turned off even for type 0; in that case performClick plays no
        // sound at all.
        setSoundEffectsEnabled(false);
        this.soundType = soundType;
    }


    public void setNeedBreath(boolean needBreath) {
        this.needBreath = needBreath;
    }

    public void setSelectFocus(boolean selectFocus) {
        this.selectFocus = selectFocus;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // When selectFocus is set, selection drives the glow and underline the same way focus
        // does.
        if (selectFocus) {
            setFocusState(selected);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (maskRelativeLayout != null) {
            // Only GONE is copied to the mask; INVISIBLE and VISIBLE both leave the mask shown.
            if (visibility == GONE) {
                maskRelativeLayout.setVisibility(GONE);
            } else {
                maskRelativeLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 手动布局左侧icon的位置
     */
    public final void layoutDrawableLeft() {
        // Needs a start or left drawable and a positive minimum width; otherwise the current
        // layout stays as it is.
        Drawable drawable = getDrawableLeftCompat();
        if (null == drawable) {
            return;
        }
        int minBgWidth = getMinimumWidth();
        if (minBgWidth <= 0) {//当无最小宽度则不摆放icon了
            return;
        }
        //计算文本的宽度
        CharSequence text = getText();
        // Text width is measured with the current paint and counts as 0 for empty text.
        int textWidth = (int) (TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString()));

        //文本宽度+icon宽度+两边padding+中间gap
        int requireDrawableLeftWidth = getCompoundDrawablePadding() + textWidth + basePaddingLeft + basePaddingRight + iconWidth;
        //icon和文本的总宽度不小于背景宽时居中展示
        boolean isCenterLayoutSituation = requireDrawableLeftWidth >= minBgWidth;

        // Bounds use the configured icon size instead of the drawable's intrinsic size.
        drawable.setBounds(0, 0, iconWidth, iconHeight);
        // If the content fills the minimum width, it is centered with the base padding. Otherwise
        // the left padding places the icon-plus-text group in the middle. Example: min width 200,
        // text 60, gap 8, base padding 16 on each side and icon 24 give 124 < 200, so the offset
        // is (200 - 60 - 8 - 24) / 2 = 54.
        if (isCenterLayoutSituation) {
            setGravity(Gravity.CENTER);
            //重置padding
            setPadding(basePaddingLeft, 0, basePaddingRight, 0);
        } else {
            //Gravity需要设置为垂直居中才可以
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            int offset = (minBgWidth - textWidth - getCompoundDrawablePadding() - iconWidth) / 2;//左侧合适padding值 = (minBgWidth - textWidth - getCompoundDrawablePadding() - iconWidth)/2
            setPadding(offset, 0, 0, 0);
        }
        // Sets the drawable again as the absolute left drawable so that the new bounds take
        // effect.
        setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Prefers the relative start drawable and falls back to the absolute left one. Returns null
     * when neither is set.
     */
    private Drawable getDrawableLeftCompat() {
            //rtl
            Drawable[] drawables = getCompoundDrawablesRelative();
            if (drawables != null && drawables.length > 0) {
                Drawable res = drawables[0];
                if (res != null) {
                    return res;
                }
            }
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null && compoundDrawables.length > 0) {
            return compoundDrawables[0];
        }
        return null;
    }


    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before initialisation ends, text is only recorded.
        if (!isInit) {
            lastText = text;
        } else {
            // Runs the layout again only on a real change, skipping empty-to-empty and equal text.
            if (!(TextUtils.isEmpty(lastText)
                    && TextUtils.isEmpty(text))) {
                if (!TextUtils.equals(lastText, text)) {
                    lastText = text;
                    layoutDrawableLeft();
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling restores focus visuals only when the button is focused; disabling always clears
        // them.
        if (enabled) {
            if (isFocused()) {
                setFocusState(true);
            }
        } else {
            setFocusState(false);
        }
    }

    public AllCellsGlowLayout getMaskRelativeLayout() {
        return maskRelativeLayout;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (needBreath) {
            // Selection counts as focus only when selectFocus is set.
            boolean isFocused = (selectFocus ? isSelected() : false) || isFocused();
            if (maskRelativeLayout == null) {
                // The glow layout is created on the first attach and reused after that, with only
                // its focus state refreshed. Its initial scale is taken from focusBigger at
                // creation time.
                maskRelativeLayout = GlowLayoutFactory.attach(context, this, isFocused, focusBigger ? focusBiggerFloat : 1);
            } else {
                maskRelativeLayout.focusChange(isFocused);
            }
        }
    }

    public void setFocusBigger(boolean focusBigger) {
        this.focusBigger = focusBigger;
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        setFocusState(gainFocus);
    }

    @Override
    public final boolean performClick() {
        // A non-zero soundType plays its sound before the normal click handling.
        if (soundType != 0) {
            TCLSoundUtils.playSound(getContext(), soundType);
        }
        return super.performClick();
    }


    private void setFocusState(boolean isFocus) {
        AllCellsGlowLayout maskRelativeLayout = this.maskRelativeLayout;

        boolean breath = needBreath;
        // Scale falls back to 1 whenever focusBigger is off, whatever focusBiggerFloat holds.
        float scaleValue = focusBigger ? focusBiggerFloat : 1;

        if (breath && maskRelativeLayout != null) {
            maskRelativeLayout.setScaleValue(scaleValue);
            maskRelativeLayout.focusChange(isFocus);
        }

        //下划线：聚焦时去掉，失焦时显示
        if (underline) {
            // The underline is hidden while focused and restored when focus is lost; each change
            // replaces all paint flags.
            if (isFocus) {
                setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            } else {
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    public void setAntiJitterEnabled(boolean useAntiJitter) {
        // Does nothing when the requested state equals the stored one.
        if (mUseAntiJitter == useAntiJitter) {
            return;
        }
        mUseAntiJitter = useAntiJitter;
        Paint paint = getPaint();
        if (paint != null) {
            // Subpixel and linear text are switched together with the flag.
            paint.setSubpixelText(mUseAntiJitter);
            paint.setLinearText(mUseAntiJitter);
        }
    }



}
