/*
 * Edit text that applies a font and an optional underline from styled attributes and can show a
 * focus glow without scaling. Every constructor calls initAttribute. The glow layout is created on
 * the first attach and afterwards follows focus and visibility, always with scale 1.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.FontResolver;
import unnamed.StyleableAttrs2;
import unnamed.GlowLayoutFactory;

public class TCLEditText extends EditText {



    // 呼吸灯遮罩层
    public AllCellsGlowLayout glowLayout;
    public boolean glowEnable = false;


    public TCLEditText(Context context) {
        super(context);
        // The one-argument constructor passes null attributes, so every read falls back to its
        // default.
        initAttribute(context, null);
    }

    public TCLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
    }

    public TCLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    public final void initAttribute(Context context, AttributeSet attrs) {
        setIncludeFontPadding(false);

        // 呼吸灯相关初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.TCLEditText_Attrs);
        glowEnable = typedArray.getBoolean(0, false);
        // Font source defaults to 9 here, while the button defaults to 1. An empty family name
        // keeps the inherited typeface.
        int fontSource = typedArray.getInt(1, 9);
        // The underline is applied once here and not stored, so focus never toggles it.
        boolean underline = typedArray.getBoolean(2, false);
        typedArray.recycle();

        String fontName = FontResolver.getFontFamily(fontSource);
        if(!TextUtils.isEmpty(fontName)){
            setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        }

        if (underline) {
            // Replaces all paint flags with underline plus anti-alias.
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (glowEnable) {
            if (glowLayout == null) {
                // Created once with scale 1, so the field does not grow on focus.
                glowLayout = GlowLayoutFactory.attach(context, this,  isFocused(), 1f);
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
            // Scale stays at 1 on every focus change.
            glowLayout.setScaleValue(1f);
            glowLayout.focusChange(gainFocus);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (glowLayout != null) {
            // GONE is copied to the glow; any other visibility shows it.
            if (visibility == GONE) {
                glowLayout.setVisibility(GONE);
            } else {
                glowLayout.setVisibility(VISIBLE);
            }
        }
    }
}
