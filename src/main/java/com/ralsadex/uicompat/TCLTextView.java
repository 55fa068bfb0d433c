/*
 * A TextView that swaps its typeface on focus or selection through a helper, fades text too wide
 * for the view with a horizontal gradient, pads itself to a requested line height and can toggle
 * subpixel and linear text on its paint. The constructor reads styled attributes into the helper
 * and its own fields, then sets up the paint. On every draw, onDraw picks one of three modes: the
 * original shader for text that fits, a marquee while focused or selected, or a cached fade
 * gradient otherwise. setGravity records the caller's gravity so checkGradientGravity can add left
 * alignment for overflowing text and restore the gravity later.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.AttrUtils;
import unnamed.FontResolver;
import unnamed.TextViewTypefaceHelper;

public class TCLTextView extends TextView {
    private static final String TAG = TCLTextView.class.getSimpleName();

    public static final String FONT_STYLE_SANS_SERIF = "sans-serif";
    public static final String FONT_STYLE_BOLD = "NotoSansCJKsc-Light-Bold";
    public static final String FONT_STYLE_LIGHT = "NotoSansCJKsc-Light";
    public static final String FONT_STYLE_THIN = "NotoSansCJKsc-Thin";
    public static final String FONT_STYLE_DEMILIGHT = "NotoSansCJKsc-DemiLight";
    public static final String FONT_STYLE_MEDIUM = "NotoSansCJKsc-Medium";
    public static final String FONT_STYLE_MEDIUM_BOLD = "NotoSansCJKsc-Medium-Bold";
    public static final String FONT_STYLE_THIN_BOLD = "NotoSansCJKsc-Thin-Bold";

    public static final String FONT_STYLE_ROBOTO_REGULAR = "Roboto-Regular";
    public static final String FONT_STYLE_ROBOTO_MEDIUM = "Roboto-Medium";
    public static final String FONT_STYLE_ROBOTO_BOLD = "Roboto-Bold";
    public static final String FONT_STYLE_ROBOTO_LIGHT = "Roboto-Light";

    public static final String FONT_STYLE_NOTOSANSCJKSC_REGULAR = "NotoSansCJKsc-Regular";

    public static final String FONT_STYLE_SOURCE_HAN_SERIF_CN_HEAVY = "SourceHanSerifCN-Heavy";

    public static final String FONT_STYLE_NOT0SANSHANS_LIGHT = "NotoSansHans-Light";
    public static final String FONT_STYLE_NOT0SANSHANS_BLACK = "NotoSansHans-Black";

    private TextPaint paint;
    private LinearGradient gradientShader;
    private Shader originalShader;
    private boolean isTextGradient = false;
    private boolean isAntiJitterEnabled;
    private int lastTextColor;
    private int lastWidth;
    private int mGravity;
    private float startRadio = DEFAULT_RADIO;
    private static final float DEFAULT_RADIO = 0.6666667F;

    private TextViewTypefaceHelper textState;

    public TCLTextView(Context context) {
        this(context, null);
    }

    public TCLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper keeps a back reference to this view, and applyTypeface later uses it on focus
        // and selection changes.
        TextViewTypefaceHelper helper = new TextViewTypefaceHelper();
        helper.textView = this;
        textState = helper;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TCLTextView);
        final boolean antialias = ta.getBoolean(7, false);
        final boolean matchParent = ta.getBoolean(2, false);
        final int height = ta.getDimensionPixelSize(1, -1);
        isTextGradient = ta.getBoolean(3, false);
        startRadio = ta.getFloat(4, DEFAULT_RADIO);
        // Anti-jitter defaults to on when the attribute is absent.
        boolean isAntiJitter = ta.getBoolean(0, true);

        // Load the typeface and, when bold-on-focus is enabled, the medium weight used while focused
        final TCLTextView view = textState.textView;
        textState.mediumEnabled = AttrUtils.getAttrBoolean(view.getContext(), R.attr.element_tcl_text_bold_on_focus);
        textState.boldEnabled = ta.getBoolean(5, false);
        textState.fontFamily = FontResolver.resolveFontName(ta.getInt(6, 9));
        textState.regularTypeface = Typeface.create(textState.fontFamily, Typeface.NORMAL);
        view.setTypeface(textState.regularTypeface);
        // A focus font name is set only when both flags are true. NotoSansCJKsc families map to
        // the CJK medium weight and Roboto families to Roboto medium. Any other family keeps its
        // own name.
        if (textState.boldEnabled && textState.mediumEnabled) {
            String focusFontName = textState.fontFamily;
            if (focusFontName.startsWith("NotoSansCJKsc")) {
                focusFontName = FONT_STYLE_MEDIUM;
            } else if (focusFontName.startsWith("Roboto")) {
                focusFontName = FONT_STYLE_ROBOTO_MEDIUM;
            }
            textState.mediumFontName = focusFontName;
        }

        // Recycling must stay after the last read from ta, including the reads in the typeface
        // block above.
        ta.recycle();
        if (antialias) {
            setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        }
        // Make it center in the text lines.
        setIncludeFontPadding(false);

        // Gradient mode turns off ellipsizing and records the starting gravity as the baseline
        // that checkGradientGravity restores.
        if (isTextGradient) {
            setEllipsize(null);
            mGravity = getGravity();
        }
        final TextPaint paint = getPaint();
        // This captures the paint's shader before any gradient is applied, so onDraw can put it
        // back when the fade isn't wanted.
        originalShader = paint.getShader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
        setElegantTextHeight(true);
        // If no height is given, the default of -1 makes setTCLLineHeight fall back to 1.5 times
        // the text size.
        if (matchParent) {
            setTCLLineHeight(height);
        }
        // The field starts false, so passing true sets subpixel and linear text on the paint,
        // while passing false leaves the paint unchanged.
        setAntiJitterEnabled(isAntiJitter);
        isAntiJitterEnabled = isAntiJitter;
    }

    @Deprecated
    public static void setTextViewTypeface(TextView textView, String fontStyle) {
        // Null or empty style names leave the typeface untouched.
        if (TextUtils.isEmpty(fontStyle)) {
            return;
        }

        Typeface typeface = Typeface.create(fontStyle, Typeface.NORMAL);
        textView.setTypeface(typeface);
    }

    public void checkGradientGravity() {
        final Paint textPaint = getPaint();
        final int width = getWidth();
        // Nothing happens before layout, when the width is 0, or outside gradient mode.
        if (!isTextGradient || textPaint == null || width == 0) {
            return;
        }
        final float textWidth = textPaint.measureText(getText().toString());
        // This uses super.setGravity so the override doesn't overwrite mGravity. For example, with
        // mGravity CENTER, 300 px of text in a 200 px view gets CENTER|LEFT. Once the text fits
        // again, gravity goes back to CENTER.
        if (textWidth > width) {
            super.setGravity(mGravity | Gravity.LEFT);
        } else {
            final int gravity = getGravity();
            if (gravity != mGravity) {
                super.setGravity(mGravity);
            }
        }
    }

    public LinearGradient getGradient() {
        return gradientShader;
    }

    /**
     * This returns the stored original shader, not the shader the paint currently holds.
     */
    public Shader getShader() {
        return originalShader;
    }

    public boolean isAntiJitterEnabled() {
        return isAntiJitterEnabled;
    }

    public boolean isTextGradient() {
        return isTextGradient;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text is measured on one line against the measured width. For example, 250 px of text in
        // a 300 px view draws with the original shader.
        if (!isTextGradient || getPaint().measureText(getText().toString()) <= getMeasuredWidth()) {
            getPaint().setShader(originalShader);

        } else {
            // Focused or selected overflowing text scrolls as a marquee without the fade.
            // Unfocused overflowing text is cut off with ellipsize off and fades out through the
            // gradient.
            if (hasFocus() || isSelected()) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                getPaint().setShader(originalShader);
            } else {
                refreshTextGradient();
                setEllipsize(null);
                if (gradientShader != null) {
                    getPaint().setShader(gradientShader);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The redraw lets onDraw switch between marquee and fade as focus changes.
        if (isTextGradient) {
            postInvalidate();
        }
        textState.applyTypeface(focused);
    }

    public void refreshTextGradient() {
        final int currentTextColor = getCurrentTextColor();
        final int width = getWidth();
        // The gradient is rebuilt only when the text color or width changes. A width of 0 or less
        // returns without updating the cache, so the next draw tries again.
        if (currentTextColor != lastTextColor || width != lastWidth) {
            if (width <= 0) {
                return;
            }
            // A ratio outside the open range 0 to 1 is reset to the default.
            if (startRadio <= 0 || startRadio >= 1) {
                startRadio = DEFAULT_RADIO;
            }
            final float startX = width * startRadio;
            int color1 = Color.argb(255, Color.red(currentTextColor), Color.green(currentTextColor), Color.blue(currentTextColor));
            // Stop positions are relative to the span from startX to width. For example, at width
            // 300 with ratio 0.6666667, startX is 200. The opaque text color sits at 200, the text
            // color at about 267 and full transparency at 300. CLAMP keeps everything left of 200
            // at the opaque color.
            gradientShader = new LinearGradient(startX, 0, width, 0,
                    new int[]{color1, currentTextColor, Color.TRANSPARENT},
                    new float[]{0f, startRadio, 1f},
                    Shader.TileMode.CLAMP);
            lastTextColor = currentTextColor;
            lastWidth = width;
            checkGradientGravity();
        }
    }

    public void setAntiJitterEnabled(boolean antiJitterEnabled) {
        // Paint flags change only on an actual change of state.
        if (isAntiJitterEnabled != antiJitterEnabled) {
            isAntiJitterEnabled = antiJitterEnabled;
            final TextPaint paint = getPaint();
            if (paint != null) {
                paint.setSubpixelText(isAntiJitterEnabled);
                paint.setLinearText(isAntiJitterEnabled);
            }
        }
    }

    public void setGradient(LinearGradient gradient) {
        this.gradientShader = gradient;
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        // This records the requested gravity as the baseline that checkGradientGravity adds left
        // alignment to and restores.
        this.mGravity = gravity;
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The typeface follows selection the same way it follows focus.
        textState.applyTypeface(selected);
    }

    public void setShader(Shader shader) {
        // The paint only picks up the new shader on the next onDraw that uses the original shader.
        this.originalShader = shader;
    }

    public void setTCLLineHeight(int lineHeight) {
        // Rounding away from the baseline: descent 7.3 gives 7 and ascent -28.6 gives -29, so
        // textHeight is 36.
        final int textHeight = (int) (getPaint().getFontMetrics().descent + 0.5f) - (int) (getPaint().getFontMetrics().ascent - 0.5f);

        if (lineHeight <= 0) {
            lineHeight = (int) (getTextSize() * 1.5);
        }

        // For example, a 42 px line over 36 px of text gives a difference of 6, which becomes 3 px
        // extra top padding and 3 px bottom padding. A difference of 5 gives 3 px on top and 2 px
        // on the bottom.
        int different = lineHeight - textHeight;

        if (different > 0) {
            float lineSpacingExtra = getLineSpacingExtra();
            final int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            final int extraPaddingTop = (int) Math.floor((float) (different + 1) / 2f);
            final int extraPaddingBottom = (int) Math.floor((float) different / 2f);
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            // Padding and spacing are added to the current values, so each call adds them again.
            setPadding(paddingLeft, paddingTop + extraPaddingTop, paddingRight, paddingBottom + extraPaddingBottom);
            setLineSpacing(lineSpacingExtra + different, 1);
        } else {
            Log.e(TAG, "initLineHeight: different is smaller than zero");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text may now fit or overflow, so the alignment is checked again.
        checkGradientGravity();
    }

    public void setTextBoldOnFocus(boolean textBoldOnFocus) {
        // This only toggles the flag. The focus font name is chosen in the constructor.
        textState.boldEnabled = textBoldOnFocus;
    }

    public void setTextGradient(boolean textGradient) {
        if (textGradient != isTextGradient) {
            isTextGradient = textGradient;
            postInvalidate();
        }
    }

    public void setTextGradientStart(float startRadio) {
        // Zero is ignored. Other values outside 0 to 1 are stored here but reset to the default
        // when the gradient is rebuilt.
        if (startRadio != this.startRadio && startRadio != 0) {
            this.startRadio = startRadio;
            postInvalidate();
        }
    }

}
