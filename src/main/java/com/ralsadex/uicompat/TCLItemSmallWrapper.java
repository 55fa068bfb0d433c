/*
 * Wraps a TCLItemSmall row in a RelativeLayout, fills the inner row from styled attributes and
 * forwards most setters and getters to it. The constructor inflates one of two wrapper layouts
 * depending on the focus-disabled flag, finds the inner row by id and applies the enabled state.
 * It then sets icons, texts, the optional progress bar and switch, and finally the background and
 * the disabled dimming. The wrapper owns real focus and key handling: focus changes are mirrored
 * onto the inner row through setFocusState, and key events go first to a visible switch.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.StyleableAttributes;

public class TCLItemSmallWrapper extends RelativeLayout {

    /**
     * The inner row that holds the visible children. It must be assigned before setEnabled runs,
     * because the override forwards to it.
     */
    public final TCLItemSmall itemView;

    public TCLItemSmallWrapper(Context context) {
        this(context, null);
    }

    public TCLItemSmallWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLItemSmallWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The indices are positions within StyleableAttributes.ITEM_SMALL_WRAPPER. The typed array
        // stays open across inflation and is recycled only after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ITEM_SMALL_WRAPPER);
        boolean focusDisabled = typedArray.getBoolean(1, false);
        int layoutId = focusDisabled ? R.layout.element_layout_item_small_wrapper_disable_focus
                : R.layout.element_layout_item_small_wrapper;
        View.inflate(context, layoutId, this);
        itemView = findViewById(R.id.item_actual);

        boolean enabled = typedArray.getBoolean(2, true);
        // This uses the override, so the wrapper's focusability and the inner row's enabled state
        // follow the attribute. It needs itemView to be set already.
        setEnabled(enabled);

        Drawable leftIcon = typedArray.getDrawable(4);
        String title = typedArray.getString(13);

        Drawable titleIcon = typedArray.getDrawable(14);

        String descInfo = typedArray.getString(0);

        Drawable rightIcon = typedArray.getDrawable(9);
        String rightInfo = typedArray.getString(10);
        int itemPosition = typedArray.getInt(5, 0);
        boolean showSwitch = typedArray.getBoolean(3, false);
        boolean showProgress = typedArray.getBoolean(6, false);
        // Zero is the default and means no maximum width is applied below.
        float titleMaxWidth = typedArray.getDimension(15, 0);
        int progressMax = typedArray.getInteger(7, 0);
        int progress = typedArray.getInteger(8, 0);
        typedArray.recycle();

        if (titleIcon != null) {
            // Mutated so that the alpha change for disabled rows does not spread to other
            // drawables sharing the same resource state.
            titleIcon = titleIcon.mutate();
        }
        itemView.setDescInfoText(descInfo);
        if (leftIcon != null) {
            itemView.setLeftIconDrawable(leftIcon);
        }
        itemView.setTitleText(title);
        if (titleIcon != null) {
            // Compound drawables need explicit bounds. The icon is sized from the large-item title
            // icon dimensions and placed at the start of the title with the given padding.
            int iconWidth = (int) getResources().getDimension(R.dimen.element_item_large_left_title_icon_width);
            int iconHeight = (int) getResources().getDimension(R.dimen.element_item_large_left_title_icon_height);
            int padding = (int) getResources().getDimension(R.dimen.element_item_large_left_title_padding);
            titleIcon.setBounds(0, 0, iconWidth, iconHeight);
            itemView.getTitle().setCompoundDrawables(titleIcon, null, null, null);
            itemView.getTitle().setCompoundDrawablePadding(padding);
        }
        if (titleMaxWidth != 0) {
            itemView.getTitle().setMaxWidth((int) titleMaxWidth);
        }
        if (rightIcon != null) {
            itemView.setRightIconDrawable(rightIcon);
        }
        itemView.setRightInfoText(rightInfo);
        // The right info text is overwritten with the raw progress number, so a rightInfo
        // attribute is replaced when progress is shown. For example, progress 40 of max 100 shows
        // "40".
        if (showProgress) {
            itemView.getProgressBar().setVisibility(View.VISIBLE);
            itemView.getProgressBar().setMax(progressMax);
            itemView.getProgressBar().setProgress(progress);
            itemView.setRightInfoText(String.valueOf(progress));
        }
        if (showSwitch) {
            // The switch mirrors the parent's state and is made non-focusable so that focus stays
            // on the wrapper. Keys reach the switch through dispatchKeyEvent instead.
            itemView.getSwitch().setDuplicateParentStateEnabled(true);
            itemView.getSwitch().getTextContent().setIncludeFontPadding(true);
            itemView.getSwitch().setVisibility(VISIBLE);
            itemView.getSwitch().setFocusable(false);
            itemView.getSwitch().setNotSetBackground(true);
        }

        TCLItemSmall item = itemView;
        // This is the same background choice as in TCLItemProgress.applyEnabled: a disabled row
        // uses setItemBackground with enabled false, whatever the focus flag is.
        if (enabled) {
            if (focusDisabled) {
                TCLItemLarge.setItemBackgroundNoFocus(itemPosition, item, false);
            } else {
                TCLItemLarge.setItemBackground(itemPosition, item, false, true);
            }
        } else {
            TCLItemLarge.setItemBackground(itemPosition, item, false, false);
            final float unFocusedAlpha = 0.12F;
            if (itemView.getLeftIcon().getVisibility() == VISIBLE) {
                itemView.getLeftIcon().setAlpha(unFocusedAlpha);
            }
            if (itemView.getRightIcon().getVisibility() == VISIBLE) {
                itemView.getRightIcon().setAlpha(unFocusedAlpha);
            }
            if (titleIcon != null) {
                // Drawable alpha runs from 0 to 255, so 30 is about 0.12 of full. That matches the
                // view alpha used for the icons.
                titleIcon.setAlpha(30);
            }
            if (itemView.getSwitch() != null) {
                if (itemView.getSwitch().getVisibility() == VISIBLE) {
                    itemView.getSwitch().setEnabled(false);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        itemView.setEnabled(enabled);
    }

    public void setFocusState(boolean isFocused) {
        itemView.setFocusState(isFocused);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        itemView.setFocusState(gainFocus);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setLeftIconDrawable(Drawable drawable) {
        itemView.setLeftIconDrawable(drawable);
    }

    public void setRightIconDrawable(Drawable drawable) {
        itemView.setRightIconDrawable(drawable);
    }

    public void setDescInfoText(CharSequence text) {
        itemView.setDescInfoText(text);
    }

    public void setTitleText(CharSequence text) {
        itemView.setTitleText(text);
    }

    public void setProgress(int progress) {
        itemView.setProgress(progress);
    }

    public TextView getDescInfo() {
        return itemView.getDescInfo();
    }

    public TCLListSwitch getSwitch() {
        return itemView.getSwitch();
    }

    public RelativeLayout getLayout() {
        return itemView;
    }

    public void setRightInfoText(CharSequence text) {
        itemView.setRightInfoText(text);
    }

    public TextView getRightInfo() {
        return itemView.getRightInfo();
    }

    public void setItemPosition(int itemPosition) {
        itemView.setItemPosition(itemPosition);
    }

    public int getItemPosition() {
        return itemView.getItemPosition();
    }

    public TextView getTitle() {
        return itemView.getTitle();
    }

    public ImageView getLeftIcon() {
        return itemView.getLeftIcon();
    }

    public View getRightIcon() {
        return itemView.getRightIcon();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        itemView.updateHeight();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean isDispatch = false;
        if (itemView.getSwitch() == null || itemView.getSwitch().getVisibility() != VISIBLE) {
            return super.dispatchKeyEvent(event);
        }
        isDispatch = itemView.getSwitch().handleKey(event);
        if (isDispatch) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
