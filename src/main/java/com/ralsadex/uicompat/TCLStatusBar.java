/*
 * Builds a status-bar row on a glow layout: a text label with an optional left icon, an optional
 * avatar placed before the text, an optional login-source badge pinned to the avatar's
 * bottom-right corner, and an optional hint to the right of the text. The constructor reads styled
 * attributes, inflates the base layout and passes the values through the public setters. Avatar,
 * badge and hint views are created only on first use, and each creation re-links the layout rules
 * between them. When both text and hint are non-empty, onDraw fills a rounded shape behind the
 * text using a solid or gradient paint chosen by selected or focused state.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttributes;

public class TCLStatusBar extends AllCellsGlowLayout {

    /**
     * Edge length of the square bounds given to the left icon; 0 when the attribute is absent.
     */
    public final int iconSize;
    /**
     * Width and height of the badge view, applied once when the badge is created.
     */
    public final int loginSourceSize;
    public final TCLTextView textView;
    public TCLTextView hintView;
    public ImageView avatar;
    public ImageView loginSource;
    public ColorStateList textColor;
    public ColorStateList hintColor;
    public RelativeLayout.LayoutParams hintLayoutParams;

    /**
     * Gradient endpoints for the background shape; when start equals end a solid colour is used
     * instead, and missing attributes default to 0.
     */
    public final int selectedStartColor;
    public final int selectedEndColor;
    public final int unselectedStartColor;
    public final int unselectedEndColor;

    /**
     * Built lazily on the first draw in each state and then reused, so the gradient length stays
     * fixed at the hint position seen on that first draw.
     */
    public Paint selectedPaint;
    public Paint unselectedPaint;

    public TCLStatusBar(Context context) {
        this(context, null);
    }

    public TCLStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices within the status bar styleable
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.TCL_STATUS_BAR);
        String text = a.getString(7);
        Drawable icon = a.getDrawable(3);
        String hint = a.getString(1);
        Drawable avatar = a.getDrawable(0);
        Drawable loginSource = a.getDrawable(5);
        iconSize = a.getDimensionPixelSize(4, 0);
        loginSourceSize = a.getDimensionPixelSize(6, 0);
        textColor = a.getColorStateList(8);
        hintColor = a.getColorStateList(2);

        // Unset colours all read as 0, so start and end match and the paint falls back to a single
        // solid colour.
        selectedStartColor = a.getColor(10, 0);
        selectedEndColor = a.getColor(9, 0);
        unselectedStartColor = a.getColor(12, 0);
        unselectedEndColor = a.getColor(11, 0);
        a.recycle();

        // Attaches the base layout to this view, so it must run before tv_text is looked up and
        // before any setter touches textView.
        LayoutInflater.from(getContext()).inflate(R.layout.element_layout_status_bar, this, true);
        textView = findViewById(R.id.tv_text);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        // These two run even for null values: setText hides the label and setIcon clears the
        // compound drawable, leaving a consistent initial state.
        setText(text);
        setIcon(icon);
        // The avatar view is created only when the attribute is present, because creating it also
        // adds a view and changes this layout's padding.
        if (avatar != null) {
            setAvatar(avatar);
        }
        if (loginSource != null) {
            setLoginSource(loginSource);
        }
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }
        // Turns on onDraw for this layout; without it the background shape behind the text would
        // not be drawn.
        setWillNotDraw(false);
    }

    /**
     * Only the first call has an effect. It inflates the avatar unattached, inserts it as child 0
     * and puts the text to its right. It re-links a badge created earlier, sets the avatar margin,
     * and replaces all padding with end padding only.
     */
    public final void ensureAvatar() {
        if (avatar == null) {
            avatar = LayoutInflater.from(getContext()).inflate(R.layout.element_layout_status_bar_avatar, this, false).findViewById(R.id.iv_avatar);
            addView(avatar, 0);
            RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            textLayoutParams.addRule(RelativeLayout.RIGHT_OF, avatar.getId());
            alignLoginSource();
            updateAvatarMargin();

            setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.element_tcl_status_bar_padding_horizontal), 0);
        }
    }

    /**
     * The gap after the avatar depends on whether the text has a left icon. It is called from both
     * ensureAvatar and setIcon, so it stays correct whichever is set first.
     */
    public final void updateAvatarMargin() {
        if (avatar == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(hasIconSet() ? R.dimen.element_tcl_status_bar_avatar_margin_end : R.dimen.element_tcl_status_bar_avatar_margin_end_no_icon);
    }

    /**
     * True only when the text view's left compound drawable is non-null.
     */
    private boolean hasIconSet() {
        return textView != null && textView.getCompoundDrawables() != null && textView.getCompoundDrawables().length > 0 && textView.getCompoundDrawables()[0] != null;
    }

    /**
     * Adds the start gap only when both label and hint have text. Otherwise it uses 0, so the hint
     * sits flush when the label is hidden.
     */
    public final void updateHintMargin() {
        if (hintView == null || hintLayoutParams == null) {
            return;
        }
        int marginStart = !TextUtils.isEmpty(textView.getText()) && !TextUtils.isEmpty(hintView.getText()) ? getResources().getDimensionPixelOffset(R.dimen.element_tcl_status_bar_hint_margin_start) : 0;
        hintLayoutParams.leftMargin = marginStart;
    }

    /**
     * Needs both views, and it runs from both ensureAvatar and setLoginSource. Whichever view is
     * created second links the badge to the avatar's right and bottom edges.
     */
    public final void alignLoginSource() {
        if (avatar != null && loginSource != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loginSource.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, avatar.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, avatar.getId());
        }
    }

    /**
     * Non-empty text is shortened to a budget of 22 units. Empty or null text is cleared as well
     * as hidden, so the hint margin and the onDraw checks see it as empty.
     */
    public void setText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(txtCutWithSuffix(text,22,"..."));
            updateHintMargin();

            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
            textView.setText("");
            updateHintMargin();
        }
    }

    /**
     * Walks the whole sequence, and the first time the running width reaches or passes the limit
     * it records the cut end. An exact hit keeps char i; an overshoot from a double-width char
     * cuts before it. Example: 25 ASCII chars reach 22 at i=21, so the result is the first 22
     * chars plus "...". With 21 ASCII chars and then a CJK char, the total jumps to 23, so it cuts
     * at 21. A cut result is a plain String.
     */
    private static CharSequence txtCutWithSuffix(CharSequence sequence, int maxCharLengthOfSqe, String strSuffix){
        if(sequence ==null){
            return sequence;
        }
        // 实际显示部分
        CharSequence subSequence = sequence;

        // Characters above 0xFF count as two
        int currentLength = 0;
        int index = 0;


        for (int i = 0; i < sequence.length(); i++) {
            char charAtI = sequence.charAt(i);
            if (charAtI <= 0xFF) {
                currentLength++;
            } else {
                currentLength = currentLength + 2;
            }
            // Only the first crossing is recorded, and later iterations just keep summing.
            if(index == 0) {
                if (currentLength == maxCharLengthOfSqe) {
                    index = i + 1;
                } else if (currentLength > maxCharLengthOfSqe) {
                    index = i;
                }
            }
        }
        // An index of 0 means the limit was never reached, and the input is returned unchanged.
        if (index != 0) {
            subSequence = sequence.subSequence(0, index);
            subSequence = subSequence + strSuffix;

        }

        return subSequence;
    }

    /**
     * Stored as well as applied.
     */
    public void setTextColor(ColorStateList colors) {
        textColor = colors;
        if (textView != null) {
            textView.setTextColor(colors);
        }
    }

    /**
     * The first call inflates and attaches the hint layout, applies any colour stored earlier and
     * places the hint right of the text. Later calls only replace the hint text.
     */
    public void setHint(CharSequence text) {
        if (hintView == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.element_layout_status_bar_hint, this, true);
            hintView = findViewById(R.id.tv_hint);
            if (hintColor != null) {
                hintView.setTextColor(hintColor);
            }

            hintLayoutParams = (RelativeLayout.LayoutParams) hintView.getLayoutParams();
            hintLayoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
        }

        hintView.setText(text);
        updateHintMargin();
    }

    public void setHintColor(ColorStateList colors) {
        hintColor = colors;
        if (hintView != null) {
            hintView.setTextColor(colors);
        }
    }

    public void setIcon(int resId) {
        setIcon(getResources().getDrawable(resId));
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set here to an iconSize
     * square. Passing null removes the icon and switches the avatar to its no-icon margin.
     */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize);
        }
        textView.setCompoundDrawables(icon, null, null, null);
        updateAvatarMargin();
    }

    public void setAvatar(int resId) {
        setAvatar(getResources().getDrawable(resId));
    }

    public void setAvatar(Drawable avatar) {
        ensureAvatar();
        this.avatar.setImageDrawable(avatar);
    }

    public void setLoginSource(int resId) {
        setLoginSource(getResources().getDrawable(resId));
    }

    /**
     * The badge is created in code on first call: square, centre-cropped, and mirroring this
     * view's drawable state. It is then aligned to the avatar if one exists.
     */
    public void setLoginSource(Drawable drawable) {
        if (loginSource == null) {
            loginSource = new ImageView(getContext());
            loginSource.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loginSource.setDuplicateParentStateEnabled(true);
            addView(loginSource, new ViewGroup.LayoutParams(loginSourceSize, loginSourceSize));
            alignLoginSource();
        }
        loginSource.setImageDrawable(drawable);
    }

    /**
     * Creates the avatar as a side effect, which also adds the view and resets padding.
     */
    public ImageView getAvatar() {
        ensureAvatar();
        return avatar;
    }

    public TCLTextView getHintView() {
        return hintView;
    }

    public TCLTextView getTextView() {
        return textView;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping here means the shape is drawn only while both labels show text.
        if (hintView == null || TextUtils.isEmpty(hintView.getText()) || TextUtils.isEmpty(textView.getText())) {
            // 如果hint为空，直接返回，以免做一些无用动作
            return;
        }
        // 根据选中状态选择画笔
        Paint paint;
        // Either selected or focused state picks the selected paint.
        if (isSelected() || isFocused()) {
            if (selectedPaint == null) {
                selectedPaint = new Paint();
                selectedPaint.setStyle(Paint.Style.FILL);
                selectedPaint.setAntiAlias(true);
                if (selectedStartColor == selectedEndColor) {
                    selectedPaint.setColor(selectedStartColor);
                } else {
                    // The horizontal gradient runs from x=0 to the hint's left edge, and the end
                    // colour is clamped beyond it.
                    selectedPaint.setShader(new LinearGradient(0, 0, hintView.getLeft(), 0, selectedStartColor, selectedEndColor, Shader.TileMode.CLAMP));
                }
            }
            paint = selectedPaint;
        } else {
            if (unselectedPaint == null) {
                unselectedPaint = new Paint();
                unselectedPaint.setStyle(Paint.Style.FILL);
                unselectedPaint.setAntiAlias(true);
                if (unselectedStartColor == unselectedEndColor) {
                    unselectedPaint.setColor(unselectedStartColor);
                } else {
                    unselectedPaint.setShader(new LinearGradient(0, 0, hintView.getLeft(), 0, unselectedStartColor, unselectedEndColor, Shader.TileMode.CLAMP));
                }
            }
            paint = unselectedPaint;
        }

        // The arc in a height-sized square traces the left half-circle from bottom through left to
        // top. A line then runs along the top to the hint's left edge, a slanted edge runs down to
        // the text's right edge at the bottom, and close returns to the arc start.
        Path path = new Path();
        float height = getHeight();
        path.arcTo(new RectF(0, 0, height, getHeight()), 90, 180);
        path.lineTo(hintView.getLeft(), 0);
        path.lineTo(textView.getRight(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Copies the focus state into the child labels' selected state, so their state-dependent text
     * colours follow this view's focus.
     */
    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // 随着控件选中（获取焦点）状态改变而改变
        textView.setSelected(gainFocus);
        if (hintView != null) {
            hintView.setSelected(gainFocus);
        }
    }
}
