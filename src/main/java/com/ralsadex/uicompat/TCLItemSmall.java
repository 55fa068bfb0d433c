/*
 * Builds a focusable settings-list row from styled attributes. It inflates one of two row layouts,
 * chosen by focusDisabled, then fills in and shows the left icon, title, tag, description, right
 * info, progress bar and an embedded TCLListSwitch. updateFocusState and updateEnabledState set
 * the icon alphas and hand the position-dependent background to TCLItemLarge, using itemPosition
 * and the layout field. The row height follows description visibility unless a positive height was
 * set through setLayoutParams. Key events go to a visible switch first, so the row keeps focus
 * while left and right keys change the switch value.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttrs2;

public class TCLItemSmall extends AllCellsGlowLayout {
    private static final float ALPHA_MAX = 0.9f;
    private static final float ALPHA_LEFT_NORMAL = 0.6f;
    private static final float ALPHA_RIGHTICON_NORMAL = 0.3f;
    private static final float ALPHA_LEFT_DISABLE = 0.12f;
    private static final float ALPHA_RIGHTICON_DISABLE = 0.12f;
    /**
     * Drawable alpha runs from 0 to 255, so these values are truncated to int. 0.3 × 255 = 76.5
     * gives 76 for an unfocused title icon, and 0.3 × 0.4 × 255 ≈ 30.6 gives 30 for a disabled
     * one.
     */
    private static final int ALPHA_ICON_NORMAL_TITLE = (int) (0.3f * 255);
    private static final int ALPHA_ICON_DISABLE_TITLE = (int) (0.3f * 0.4f * 255);

    public final boolean initialEnabled;
    public final boolean hasSwitch;
    public final boolean hasProgress;
    public final boolean focusDisabled;

    public final float titleMaxWidth;
    public final int progressMax;
    public final int progressValue;

    public final AppCompatImageView leftIcon;
    public final TextView title;
    public final TextView descInfo;
    public final TCLListSwitch switchView;
    public final ProgressBar progressBar;
    public final View rightIcon;
    public final TextView rightInfo;
    public final ImageView redDot;
    public final TextView tagView;
    public final boolean showRedDot;
    /**
     * Target of the row backgrounds and of updateHeight. It starts as this view and can be
     * replaced through setLayout.
     */
    public RelativeLayout layout;
    public Drawable leftIconDrawable;
    public String titleText;
    public Drawable titleIconDrawable;
    public String tagText;
    public final String descText;
    public String rightInfoText;
    public Drawable rightIconDrawable;
    /**
     * Position index passed to the TCLItemLarge background helpers. It is read from attributes
     * with a default of 0 and changed by setItemPosition.
     */
    public int itemPosition = 0;

    public TCLItemSmall(Context context) {
        this(context, null);
    }

    public TCLItemSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLItemSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.attrIdsG);

        initialEnabled = typedArray.getBoolean(2, true);
        // Calls the superclass directly because this class's setEnabled override runs
        // updateEnabledState, which reads child views that are not inflated yet. The enabled look
        // is applied at the end of the constructor instead.
        super.setEnabled(initialEnabled);
        leftIconDrawable = typedArray.getDrawable(4);
        titleText = typedArray.getString(15);
        titleIconDrawable = typedArray.getDrawable(16);
        descText = typedArray.getString(0);
        rightIconDrawable = typedArray.getDrawable(10);
        rightInfoText = typedArray.getString(11);
        itemPosition = typedArray.getInt(5, 0);
        hasSwitch = typedArray.getBoolean(3, false);
        hasProgress = typedArray.getBoolean(6, false);
        titleMaxWidth = typedArray.getDimension(17, 0f);
        progressMax = typedArray.getInteger(7, 0);
        progressValue = typedArray.getInteger(8, 0);
        focusDisabled = typedArray.getBoolean(1, false);
        tagText = typedArray.getString(14);
        showRedDot = typedArray.getBoolean(9, false);
        // Every attribute value has been copied into a field by this point, so the typed array can
        // be recycled before inflation.
        typedArray.recycle();

        View root;
        // Inflating with attachToRoot true adds the row content into this view and returns this
        // view, so the lookups below search the row's own children.
        if (focusDisabled) {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_item_small_disable_focus, this, true);
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.element_layout_item_small, this, true);
        }
        layout = this;

        leftIcon = root.findViewById(R.id.view_element_item_small_left_icon);
        title = root.findViewById(R.id.tv_element_item_small_title);
        descInfo = root.findViewById(R.id.tv_element_item_small_desc_info);
        rightIcon = root.findViewById(R.id.view_element_item_small_right_icon);
        rightInfo = root.findViewById(R.id.tv_element_item_small_right_info);

        switchView = root.findViewById(R.id.element_item_small_switch);

        progressBar = root.findViewById(R.id.progress_bar_element_item_progress);

        redDot = root.findViewById(R.id.tv_element_item_small_red_dot);

        tagView = root.findViewById(R.id.tv_element_item_samll_tag);

        // mutate gives this row its own drawable state, so the alpha changes made on focus and
        // enable do not reach other users of the same drawable resource.
        if (titleIconDrawable != null) {
            titleIconDrawable = titleIconDrawable.mutate();
        }
        // Hides the description when the text is empty. The updateHeight call inside returns
        // without change if the row has no layout params yet; height is then applied from
        // setLayoutParams.
        setDescInfoText(descText);
        if (leftIconDrawable != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconDrawable);
        }
        // Title, tag, right icon and right info keep their inflated visibility when their
        // attribute is empty or missing; only present values make them visible.
        if (!TextUtils.isEmpty(titleText)) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }
        if (!TextUtils.isEmpty(tagText)) {
            tagView.setVisibility(VISIBLE);
            tagView.setText(tagText);
        }

        if (showRedDot)
            redDot.setVisibility(VISIBLE);
        else
            redDot.setVisibility(GONE);

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are fixed here
        // to the title icon dimensions before the icon is attached left of the text.
        if (titleIconDrawable != null) {
            int iconWidth = (int) getResources().getDimension(R.dimen.element_item_large_left_title_icon_width);
            int iconHeight = (int) getResources().getDimension(R.dimen.element_item_large_left_title_icon_height);
            int iconPadding = (int) getResources().getDimension(R.dimen.element_item_large_left_title_padding);
            titleIconDrawable.setBounds(0, 0, iconWidth, iconHeight);
            title.setCompoundDrawables(titleIconDrawable, null, null, null);
            title.setCompoundDrawablePadding(iconPadding);
        }
        // A width of 0, the attribute default, leaves the title's max width as the layout set it.
        if (titleMaxWidth != 0) {
            title.setMaxWidth((int)titleMaxWidth);
        }
        if (rightIconDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setBackgroundDrawable(rightIconDrawable);
        }

        if (!TextUtils.isEmpty(rightInfoText)) {
            rightInfo.setVisibility(View.VISIBLE);
            rightInfo.setText(rightInfoText);
        }
        // Progress mode also writes the numeric value into the right info text, replacing any
        // rightInfoText set above. A progressValue of 40 shows "40".
        if (hasProgress) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setMax(progressMax);
            progressBar.setProgress(progressValue);
            rightInfo.setVisibility(VISIBLE);
            rightInfo.setText(String.valueOf(progressValue));
        }
        // The switch copies this row's drawable state and is made non-focusable, so the row keeps
        // focus and feeds it keys through dispatchKeyEvent. Its own background is also cleared.
        if (hasSwitch) {
            switchView.setDuplicateParentStateEnabled(true);
            switchView.getTextContent().setIncludeFontPadding(true);
            switchView.setVisibility(VISIBLE);
            switchView.setFocusable(false);//control by TCLItemSmall
            switchView.setNotSetBackground(true);
        }
        // Runs last, once all child views exist and their visibility is settled, because it only
        // dims icons that are visible.
        updateEnabledState(initialEnabled);
    }

    private void setVisible(View v){
        if(v.getVisibility() != VISIBLE){
            v.setVisibility(VISIBLE);
        }
    }

    /**
     * Disabling drops focusability, uses the disabled background, dims visible icons to 0.12 and
     * disables a visible switch. Enabling touches focusability, background and a visible switch;
     * icon alphas change on the next focus update.
     */
    public final void updateEnabledState(boolean isEnabled) {
        AppCompatImageView left = leftIcon;
        View right = rightIcon;
        if (isEnabled) {
            setFocusable(true);
            if (focusDisabled) {
                TCLItemLarge.setItemBackgroundNoFocus(itemPosition, layout, false);
            } else {
                TCLItemLarge.setItemBackground(itemPosition, layout, false, true);
            }
            if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
                switchView.setEnabled(true);
            }
        } else {
            setFocusable(false);
            TCLItemLarge.setItemBackground(itemPosition, layout, false, false);
            if (left.getVisibility() == View.VISIBLE) {
                left.setAlpha(ALPHA_LEFT_DISABLE);
            }
            if (right.getVisibility() == View.VISIBLE) {
                right.setAlpha(ALPHA_RIGHTICON_DISABLE);
            }
            if (titleIconDrawable != null) {
                titleIconDrawable.setAlpha(ALPHA_ICON_DISABLE_TITLE);
            }
            TCLListSwitch tclListSwitch = switchView;
            if (tclListSwitch != null && tclListSwitch.getVisibility() == View.VISIBLE) {
                tclListSwitch.setEnabled(false);
            }
        }
    }

    /**
     * Applies the focused or unfocused look. It marks the row selected, sets alphas on visible
     * icons, switches the embedded switch between focused and normal style, then sets the
     * background. With focusDisabled, the no-focus background is used and the switch ends in its
     * disabled style. notifyGlowParent decides whether the superclass focusChange is also told:
     * setFocusState passes true and onFocusChanged passes false.
     */
    public final void updateFocusState(boolean hasFocus, boolean notifyGlowParent) {
        setSelected(hasFocus);
        Drawable titleIcon = titleIconDrawable;
        View rightIcon = this.rightIcon;
        TCLListSwitch tclListSwitch = this.switchView;
        View left = leftIcon;
        if (hasFocus) {
            if (left.getVisibility() == View.VISIBLE) {
                left.setAlpha(ALPHA_MAX);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(ALPHA_MAX);
            }
            if (titleIcon != null) {
                // 0xE5 is 229, which is 0.9 × 255 rounded down, matching ALPHA_MAX used for the
                // other icons.
                titleIcon.setAlpha(0xE5);
            }
            if (tclListSwitch != null && tclListSwitch.getVisibility() == View.VISIBLE) {
                tclListSwitch.setFocusedStyle();
            }
        } else {
            if (left.getVisibility() == View.VISIBLE) {
                left.setAlpha(ALPHA_LEFT_NORMAL);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(ALPHA_RIGHTICON_NORMAL);
            }
            if (titleIcon != null) {
                titleIcon.setAlpha(ALPHA_ICON_NORMAL_TITLE);
            }
            if (tclListSwitch != null && tclListSwitch.getVisibility() == View.VISIBLE) {
                tclListSwitch.setNormalStyle();
            }
        }
        if (focusDisabled) {
            TCLItemLarge.setItemBackgroundNoFocus(itemPosition, layout, hasFocus);
            tclListSwitch.setDisabledStyle();
        } else {
            TCLItemLarge.setItemBackground(itemPosition, layout, hasFocus, true);
        }
        if (notifyGlowParent) {
            super.focusChange(hasFocus);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Updates the row look before the superclass handles the focus change, without calling
        // focusChange.
        updateFocusState(gainFocus, false);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * heightSet becomes true once setLayoutParams receives a positive height. The two min heights
     * cache dimension resources, with 0 meaning not loaded yet.
     */
    public boolean heightSet;
    public int minHeightWithDesc;
    public int minHeight;

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // MATCH_PARENT and WRAP_CONTENT are negative and 0 is not positive, so only an explicit
        // pixel height turns off automatic height.
        heightSet = (params.height > 0);
        updateHeight();
    }

    /**
     * Writes a height into the current layout params in place: the taller dimension when the
     * description is visible, the other one otherwise. It does nothing when an explicit height was
     * set or when the layout has no params yet.
     */
    public final void updateHeight() {
        if (heightSet)
            return;

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params == null)
            return;

        if (descInfo.getVisibility() == VISIBLE) {
            if (minHeightWithDesc == 0)
                minHeightWithDesc = (int)getResources().getDimension(R.dimen.element_item_small_min_height_include_desc_info);
            params.height = minHeightWithDesc;
        }
        else {
            if (minHeight == 0)
                minHeight = (int)getResources().getDimension(R.dimen.element_item_small_min_height);
            params.height = minHeight;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A visible switch sees every key first. If the switch consumes the key, which happens for
        // left or right, the row's normal dispatch is skipped; otherwise the key continues through
        // the superclass.
        TCLListSwitch theSwitch = switchView;
        //dispatch event to switch view
        if (theSwitch != null && theSwitch.getVisibility() == View.VISIBLE) {
            return theSwitch.handleKey(event) || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Entry point for focus look changes that also notifies the glow superclass, unlike
     * onFocusChanged.
     */
    public void setFocusState(boolean hasFocus) {
        updateFocusState(hasFocus, true);
    }

    /**
     * Null or empty text hides the description. Every call reruns updateHeight, because the row
     * height depends on description visibility.
     */
    public void setDescInfoText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            descInfo.setVisibility(GONE);
        } else {
            descInfo.setText(text);
            descInfo.setVisibility(VISIBLE);
        }
        updateHeight();
    }

    @Override
    public TextView getTag() {
        return tagView;
    }

    /**
     * Null text is ignored, keeping the current text and visibility. An empty string still makes
     * the view visible, unlike the constructor, which shows it only for non-empty text. The title
     * and right info setters below follow the same rule.
     */
    public void setTagText(CharSequence text) {
        if (text != null && tagView!= null) {
            tagText = text.toString();
            setVisible(tagView);
            tagView.setText(tagText);
        }
    }

    public void setTitleText(CharSequence text) {
        if (text != null ) {
            titleText = text.toString();
            if(title != null ) {
                title.setText(text);
                setVisible(title);
            }
        }
    }
    public void setRightInfoText(CharSequence text) {
        if (text != null ) {
            rightInfoText = text.toString();
            if(rightInfo != null ) {
                rightInfo.setText(text);
                setVisible(rightInfo);
            }
        }
    }

    /**
     * Stores the drawable and shows the left icon. Its alpha is set on the next focus or enable
     * update, not here.
     */
    public void setLeftIconDrawable(Drawable drawable) {
        leftIconDrawable = drawable;
        if (leftIcon != null){
            leftIcon.setImageDrawable(leftIconDrawable);
            leftIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * As in the constructor, the right icon is shown as the view background rather than as an
     * image.
     */
    public void setRightIconDrawable(Drawable drawable) {
        rightIconDrawable = drawable;
        if(rightIcon != null) {
            rightIcon.setBackgroundDrawable(rightIconDrawable);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Does nothing unless progress mode came from the attributes. It updates both the bar, whose
     * range is the attribute progressMax, and the text, so 75 shows "75" beside the bar.
     */
    public void setProgress(int progress) {
        if (hasProgress) {
            progressBar.setProgress(progress);
            rightInfo.setText(String.valueOf(progress));
        }
    }

    public void setIsRedDot(boolean isRedDot) {
        if(isRedDot)
            redDot.setVisibility(VISIBLE);
        else
            redDot.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The superclass runs first so isEnabled already reports the new state, then the row look
        // follows.
        super.setEnabled(enabled);
        updateEnabledState(enabled);
    }


    /**
     * Re-applies the position-dependent background using the current focus and the current
     * enabled state.
     */
    public void setItemPosition(int itemPosition) {this.itemPosition = itemPosition;
        // The no-focus background is used only while focusDisabled is set and the row is enabled.
        // A disabled row gets the regular helper with its enabled flag, as in updateEnabledState.
        if (focusDisabled && isEnabled()) {
            TCLItemLarge.setItemBackgroundNoFocus(this.itemPosition, layout, isFocused());
        } else {
            TCLItemLarge.setItemBackground(this.itemPosition, layout, isFocused(), isEnabled());
        }
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    /**
     * Replaces the view used for backgrounds and automatic height. The change takes effect on the
     * next focus, enable, position or height update.
     */
    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescInfo() {
        return descInfo;
    }

    public TCLListSwitch getSwitch() {
        return switchView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public View getRightIcon() {
        return rightIcon;
    }

    public TextView getRightInfo() {
        return rightInfo;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRedDot() {
        return redDot;
    }
}
