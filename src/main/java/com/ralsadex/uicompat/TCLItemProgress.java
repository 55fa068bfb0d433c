/*
 * Builds a list row with an optional left icon, a title, a right-hand text and a progress bar,
 * configured from styled attributes when it is constructed. The constructor reads the attributes
 * and inflates one of two row layouts depending on the focus-disabled flag. It then binds the
 * child views and applies the enabled look. applyEnabled and applySelection both choose the row
 * background through TCLItemLarge helpers keyed by itemPosition and both set the icon alpha, so
 * itemPosition and focusDisabled decide every background update. Real focus changes and the fake
 * focus from setFocusState both go through applySelection, and only the fake path also calls
 * focusChange on the glow layout parent.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttributes;

public class TCLItemProgress extends AllCellsGlowLayout {

    public final ImageView leftIcon;
    public final TextView title;
    public final TextView rightTextView;
    public final ProgressBar progressBar;
    public Drawable leftIconDrawable;
    public String titleText, rightText;

    /**
     * Fixed at construction. It selects both the inflated layout and which background helper is
     * used for enabled rows.
     */
    public final boolean focusDisabled;
    public final boolean enabled;
    public int progress = 0;
    public int itemPosition = 0;
    /**
     * Reference to this row, passed to the TCLItemLarge background helpers.
     */
    public final TCLItemProgress self;

    public TCLItemProgress(Context context) {
        this(context, null);
    }

    public TCLItemProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLItemProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The indices below are positions within StyleableAttributes.ITEM_PROGRESS. When an
        // attribute is unset, progress and itemPosition default to 0, enabled to true and
        // focusDisabled to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ITEM_PROGRESS);

        leftIconDrawable = typedArray.getDrawable(2);
        titleText = typedArray.getString(8);
        rightText = typedArray.getString(5);
        progress = typedArray.getInt(4, 0);
        enabled = typedArray.getBoolean(1, true);
        focusDisabled = typedArray.getBoolean(0, false);
        // super is called directly because the override would run applyEnabled before the child
        // views exist, while leftIcon is still unassigned.
        super.setEnabled(enabled);
        itemPosition = typedArray.getInt(3, 0);
        typedArray.recycle();

        View view = null;

        // Inflating with attachToRoot true adds the row content to this layout and returns this
        // layout, so the lookups below search within this view.
        if (focusDisabled) {
            view = LayoutInflater.from(context).inflate(R.layout.element_layout_item_progress_disable_focus, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.element_layout_item_progress, this, true);
        }

        leftIcon = view.findViewById(R.id.view_element_item_progress_left_icon);
        self = this;
        title = view.findViewById(R.id.tv_element_item_progress_left_text);
        rightTextView = view.findViewById(R.id.tv_element_item_progress_right_text);
        progressBar = view.findViewById(R.id.progress_bar_element_item_progress);

        if (leftIconDrawable != null) {
            leftIcon.setImageDrawable(leftIconDrawable);
        } else {
            // Without an icon the view is hidden, which also stops applyEnabled and applySelection
            // from changing its alpha.
            leftIcon.setVisibility(View.GONE);
        }

        // A null or empty attribute leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        }

        progressBar.setProgress(progress);

        // Now that the views exist, this sets focusability, background and icon alpha for the
        // initial enabled state.
        applyEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyEnabled(enabled);
    }

    /**
     * When enabled, the row is focusable and in its unselected look, a visible icon at 0.6 alpha.
     * When disabled, it is not focusable and a visible icon is dimmed to 0.12 alpha.
     */
    public final void applyEnabled(final boolean enabled) {
        // An enabled focus-disabled row uses the no-focus helper. A disabled row always uses
        // setItemBackground with enabled false, whatever focusDisabled is.
        final int position = itemPosition;
        if (enabled) {
            setFocusable(true);
            if (focusDisabled) {
                TCLItemLarge.setItemBackgroundNoFocus(position, self, false);
            } else {
                TCLItemLarge.setItemBackground(position, self, false, true);
            }
            final float unFocusedAlpha = 0.6F;
            if (leftIcon.getVisibility() == VISIBLE) {
                leftIcon.setAlpha(unFocusedAlpha);
            }
        } else {
            setFocusable(false);
            TCLItemLarge.setItemBackground(position, self, false, false);
            final float unFocusedAlpha = 0.12F;
            if (leftIcon.getVisibility() == VISIBLE) {
                leftIcon.setAlpha(unFocusedAlpha);
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        applySelection(gainFocus, false);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * Shows the selected or unselected look without the view holding real focus, and also triggers
     * the glow layout's focusChange.
     */
    public void setFocusState(boolean isFocused) {
        applySelection(isFocused, true);
    }

    /**
     * Example: selected true on a visible icon sets alpha 0.9 and the selected background, while
     * false sets 0.6. Enabled is not checked, so a call on a disabled row replaces its 0.12 alpha
     * and disabled background.
     */
    public final void applySelection(final boolean selected, final boolean isFakeFocus) {
        setSelected(selected);
        if (leftIcon.getVisibility() == VISIBLE) {
            final float focusedAlpha = 0.9F;
            final float unFocusedAlpha = 0.6F;
            leftIcon.setAlpha(selected ? focusedAlpha : unFocusedAlpha);
        }
        final int position = itemPosition;
        if (focusDisabled) {
            TCLItemLarge.setItemBackgroundNoFocus(position, self, selected);
        } else {
            TCLItemLarge.setItemBackground(position, self, selected, true);
        }
        if (isFakeFocus) {
            super.focusChange(selected);
        }
    }

    /**
     * Unlike the constructor, this always makes the icon visible, even when null is passed.
     */
    public void setLeftIconDrawable(Drawable drawable) {
        leftIconDrawable = drawable;
        if (leftIcon != null) {
            leftIcon.setImageDrawable(leftIconDrawable);
            leftIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Null is ignored and keeps the previous text. Any non-null text, even an empty one, makes the
     * title visible.
     */
    public void setTitleText(CharSequence text) {
        if (text != null) {
            titleText = text.toString();
            if (title != null) {
                title.setText(text);
                title.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Null is ignored. Otherwise the stored rightText and the view are updated together.
     */
    public void setRightText(CharSequence text) {
        if (text != null) {
            rightText = text.toString();
            if (rightTextView != null) {
                rightTextView.setText(text);
            }
        }
    }

    /**
     * The value goes straight to ProgressBar, which clamps it to the bar's own range.
     */
    public void setProgressBarValue(int value) {
        progress = value;
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Reapplies the background for the new position. The no-focus helper is used only when the row
     * is both focus-disabled and enabled, as in applyEnabled. Icon alpha is left unchanged.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
        // Uses the current enabled state and focus.
        if (focusDisabled && isEnabled()) {
            TCLItemLarge.setItemBackgroundNoFocus(this.itemPosition, self, isFocused());
        } else {
            TCLItemLarge.setItemBackground(this.itemPosition, self, isFocused(), isEnabled());
        }
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getRightText() {
        return rightTextView;
    }
}
