/*
 * A focusable glowing button made of an icon and an optional single-line label, configured from
 * IconButton styleable attributes. The constructor reads every attribute once into final fields
 * and builds the ImageView. When needText is set it also builds a TCLTextView, and it positions
 * both according to align. After that, focus changes swap the icon, background and text appearance
 * between the normal and focused resources read at construction. setText replaces the label only
 * when a label view exists and the new text is non-empty.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public class CircleButton extends AllCellsGlowLayout {
    /**
     * 0 places icon and label side by side, centred vertically; 1 stacks the label under the icon,
     * centred horizontally; any other value adds no positioning rules.
     */
    public final int align;
    public final int normalImageRes;
    public final int focusImageRes;
    public final int backgroundNormal;
    public final int backgroundFocus;
    /**
     * Icon size in pixels, defaulting to the dimen_40 resource; it is truncated to int when used
     * for layout params.
     */
    public final float iconWidth;
    public final float iconHeight;
    /**
     * Gap between icon and label, and gap from the parent edge to the icon; both default to
     * dimen_24.
     */
    public final float marginBeforeText;
    public final float marginBeforeImg;

    public ImageView imageView;
    public TCLTextView textView;
    public String text;

    public final boolean needText;

    public final int focusedTextAppearance;
    public final boolean textNeedBold;
    public final boolean textNeedRotate;
    public final int textAppearance;

    /**
     * Read from the resource configuration once in the constructor, so it holds the direction in
     * effect when the button was created.
     */
    public final int layoutDirection;

    public CircleButton(Context context) {
        this(context, null);
    }

    public String getText() {
        return text;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int i, Rect rect) {
        super.onFocusChanged(gainFocus, i, rect);
        if (gainFocus) {
            imageView.setImageResource(focusImageRes);
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL && textNeedRotate) {
                imageView.setRotation(180);
            }
            setBackgroundResource(backgroundFocus);
            if (textView != null) {
                // Fake bold follows textNeedBold on focus and is always cleared on blur,
                // independently of the text appearance style applied next.
                textView.getPaint().setFakeBoldText(textNeedBold);
                textView.setTextAppearance(getContext(), focusedTextAppearance);
            }
        } else {
            imageView.setImageResource(normalImageRes);
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL && textNeedRotate) {
                imageView.setRotation(180);
            }
            setBackgroundResource(backgroundNormal);
            if (textView != null) {
                textView.getPaint().setFakeBoldText(false);
                textView.setTextAppearance(getContext(), textAppearance);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public void setText(String txt) {
        // Null or empty input leaves the current label unchanged. Without needText nothing is
        // stored, because there is no textView to write to. A redraw is posted on every call.
        if (needText && txt != null && txt.length() > 0) {
            text = txt;
            textView.setText(text);
        }
        postInvalidate();
    }

    public CircleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public CircleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All attributes come from the IconButton styleable; the array is recycled below only
        // after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconButton);

        layoutDirection = getResources().getConfiguration().getLayoutDirection();
        normalImageRes = a.getResourceId(R.styleable.IconButton_first_normal_img, 0);
        focusImageRes = a.getResourceId(R.styleable.IconButton_first_focus_img, 0);
        iconWidth = a.getDimension(R.styleable.IconButton_icon_width, getResources().getDimension(R.dimen.dimen_40));
        iconHeight = a.getDimension(R.styleable.IconButton_icon_height, getResources().getDimension(R.dimen.dimen_40));
        marginBeforeText = a.getDimension(R.styleable.IconButton_margin_before_text, getResources().getDimension(R.dimen.dimen_24));
        marginBeforeImg = a.getDimension(R.styleable.IconButton_margin_before_img,getResources().getDimension(R.dimen.dimen_24));
        text = a.getString(R.styleable.IconButton_text);
        textAppearance = a.getResourceId(R.styleable.IconButton_text_appearance, R.style.Text_Body3_Normal);
        needText = a.getBoolean(R.styleable.IconButton_need_text, true);
        // Defaults to 0 when not set in XML, so buttons use the side-by-side layout unless told
        // otherwise.
        align = a.getInt(R.styleable.IconButton_align, 0);
        backgroundNormal = a.getResourceId(R.styleable.IconButton_background_normal, R.drawable.circle_button_normal);
        backgroundFocus = a.getResourceId(R.styleable.IconButton_background_focus, R.drawable.circle_button_focus);
        focusedTextAppearance = a.getResourceId(R.styleable.IconButton_text_focused_appearance, R.style.Text_Body3_Focus_Black);
        textNeedBold = a.getBoolean(R.styleable.IconButton_text_need_bold, false);
        textNeedRotate = a.getBoolean(R.styleable.IconButton_text_need_rotate, false);
        a.recycle();

        // Starts with the unfocused background, matching the normal icon set just below.
        setBackgroundResource(backgroundNormal);
        setNeedChildViewSize(false);
        setNeedBorder(false);
        setClickable(true);

        imageView = new ImageView(context);
        imageView.setImageResource(normalImageRes);
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL && textNeedRotate) {
            imageView.setRotation(180);
        }
        // The icon is added first with explicit RelativeLayout params, which the casts below rely
        // on.
        addView(imageView, new RelativeLayout.LayoutParams((int) iconWidth, (int) iconHeight));

        if (needText) {
            textView = new TCLTextView(context);
            textView.setText(text);
            textView.setTextAppearance(context, textAppearance);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            // Added without params, so the layout supplies default ones; the cast below expects
            // them to be RelativeLayout.LayoutParams.
            addView(textView);
            // Side-by-side layout: the icon starts marginBeforeImg from the start edge and the
            // text starts past it. Each float is truncated before summing, so 24.6 + 40.6 + 24.6
            // gives 24 + 40 + 24 = 88, not 89.
            if (align == 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.alignWithParent = true;
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.setMarginStart((int) marginBeforeImg);

                params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                params.alignWithParent = true;
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.setMarginStart((int) marginBeforeImg + (int) iconWidth + (int) marginBeforeText);
            } else if (align == 1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.alignWithParent = true;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = (int) marginBeforeImg;

                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = (int) marginBeforeImg + (int) iconHeight + (int) marginBeforeText;
                textView.setLayoutParams(params);
            }
        }
    }
}
