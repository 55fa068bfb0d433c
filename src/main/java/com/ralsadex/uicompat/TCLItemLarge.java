/*
 * Builds a list row view that reads its styled attributes, inflates one of two row layouts into
 * itself, and shows only the child views (icons, title, tag, description, right info, right
 * button, red dot, optional switch) whose attribute was supplied. Enabled and focus changes run
 * through updateEnabledState and updateFocusState. These set icon alpha and switch style, then
 * pick a background drawable for itemPosition through the two static background helpers. Key
 * events reach the visible switch before the layout itself. The setters update the stored text or
 * drawable fields and the matching child views after construction.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.StyleableAttrs2;

/**
 * describe item-large component
 *
 */
public class TCLItemLarge extends AllCellsGlowLayout {

    /* left */
    public final ImageView leftIcon;
    /* left-right */
    public final TextView titleView;
    public final TextView tagView;
    public final TextView descView;
    /* middle */
    public final RelativeLayout leftTextLayout;
    /* right */
    public final View rightIcon, rightSecondIcon;
    public final TextView rightInfoView;
    public final TextView buttonRightInfoView;
    public final Button buttonRight;
    public final ImageView redDot;

    /**
     * Stays null unless the hasSwitch attribute is true, so every switch access checks switchView
     * first.
     */
    public RelativeLayout switchLayout;
    public TCLListSwitch switchView;


    /* attrs */
    public Drawable leftIconDrawable, rightIconDrawable, rightSecondIconDrawable;
    public String titleText, tagText, descText, rightText, buttonRightText, buttonRightInfoText;

    // bg
    public int itemPosition;
    public final boolean itemEnabled, largeLeftIcon, minHeightIncludeDesc, hasSwitch, redDotVisible;
    public final boolean disableFocus;
    public final boolean singleLine;
    /**
     * Always this view; kept as a field so background helpers and getRootLayout can refer to the
     * row.
     */
    public final TCLItemLarge root;

    public TCLItemLarge(Context context) {
        this(context, null);
    }

    public TCLItemLarge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLItemLarge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The integer indices read below are positions in the StyleableAttrs2.attrIdsF array, not
        // resource ids. The second argument of each getter is the default used when the attribute
        // is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.attrIdsF);



        itemEnabled = typedArray.getBoolean(4, true); // enabled
        // Calls super rather than the overridden setEnabled, because that override runs
        // updateEnabledState, which would read titleView while it is still null here.
        super.setEnabled(itemEnabled);

        leftIconDrawable = typedArray.getDrawable(8); // left icon
        titleText = typedArray.getString(18); // left title
        descText = typedArray.getString(2); // left desc
        rightIconDrawable = typedArray.getDrawable(11); // right iconView
        rightSecondIconDrawable = typedArray.getDrawable(14);
        rightText = typedArray.getString(12); // right info
        singleLine = typedArray.getBoolean(13, true);
        buttonRightText = typedArray.getString(0); // button right text
        buttonRightInfoText = typedArray.getString(1); // button right info text

        minHeightIncludeDesc = typedArray.getBoolean(6, false);
        largeLeftIcon = typedArray.getBoolean(5, false);
        hasSwitch = typedArray.getBoolean(7, false);
        itemPosition = typedArray.getInt(9, 0); // bg style
        disableFocus = typedArray.getBoolean(3, false); // disable focus effect
        tagText = typedArray.getString(17);
        redDotVisible = typedArray.getBoolean(10, false);
        // Recycled only after every attribute has been read; later getters on a recycled array are
        // not allowed.
        typedArray.recycle();

        final View inflatedView;
        if (disableFocus) {
            // Both layouts are attached to this view, so the returned view is this row and the
            // lookups below search its new children.
            inflatedView = LayoutInflater.from(context)
                    .inflate(R.layout.element_layout_item_large_disable_focus, this, true);

        }else {
            inflatedView = LayoutInflater.from(context)
                    .inflate(R.layout.element_layout_item_large, this, true);
        }
        root = this;


        leftTextLayout = (RelativeLayout) inflatedView.findViewById(R.id.ll_element_item_large_left_text); // left
        leftIcon = (ImageView) inflatedView.findViewById(R.id.view_element_item_large_left_icon); // left icon
        titleView = (TextView) inflatedView.findViewById(R.id.tv_element_item_large_title); // left title
        descView = (TextView) inflatedView.findViewById(R.id.tv_element_item_large_desc_info); // left desc info

        rightIcon = inflatedView.findViewById(R.id.view_element_item_large_right_icon); // right

        rightSecondIcon = inflatedView.findViewById(R.id.view_element_item_large_right_second_icon);

        rightInfoView = (TextView) inflatedView.findViewById(R.id.tv_element_item_large_right_info); // right info
        buttonRightInfoView = (TextView) inflatedView.findViewById(R.id.tv_element_item_large_button_right_info);
        buttonRight = (Button) inflatedView.findViewById(R.id.btn_element_item_large_button_right_Button);
        redDot = (ImageView) inflatedView.findViewById(R.id.tv_element_item_large_red_dot);
        tagView = (TextView) inflatedView.findViewById(R.id.tv_element_item_large_tag); // left

        /*************** construct ***************/
        if (leftIconDrawable != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconDrawable);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(tagText)) {
            tagView.setVisibility(VISIBLE);
            tagView.setText(tagText);
        }
        if (redDotVisible) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(descText)) {
            descView.setVisibility(VISIBLE);
            descView.setText(descText);
        }
        if (rightIconDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setBackgroundDrawable(rightIconDrawable);
        }

        if (rightSecondIconDrawable != null) {
            rightSecondIcon.setVisibility(View.VISIBLE);
            rightSecondIcon.setBackgroundDrawable(rightSecondIconDrawable);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightInfoView.setVisibility(VISIBLE);
            rightInfoView.setText(rightText);
            // singleLine is applied only when right text exists, because it is read from
            // attributes with a default of true.
            rightInfoView.setSingleLine(singleLine);
        }
        if (!TextUtils.isEmpty(buttonRightText)) {
            buttonRight.setVisibility(VISIBLE);
            buttonRight.setText(buttonRightText);
        }
        if (!TextUtils.isEmpty(buttonRightInfoText)) {
            buttonRightInfoView.setVisibility(VISIBLE);
            buttonRightInfoView.setText(buttonRightInfoText);
        }

        if (hasSwitch) {
            // Looked up only when hasSwitch is true, so the switch must exist in both inflated
            // layouts for this cast to succeed.
            switchView = (TCLListSwitch) findViewById(R.id.element_layout_id_switch);
            switchView.setDuplicateParentStateEnabled(true);
            switchView.setVisibility(VISIBLE);
            // The switch mirrors the row's pressed and focused state instead of taking focus
            // itself, which keeps key events flowing through dispatchKeyEvent.
            switchView.setFocusable(false);
            switchLayout = switchView.getLayout();
            if (switchLayout != null) {
                switchLayout.setBackgroundDrawable(null);
            }

            View rightView = switchView;
            if (leftTextLayout != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTextLayout.getLayoutParams();
                // Both LEFT_OF and START_OF are added so the text block stops before the switch in
                // both left-to-right and start-based layouts.
                params.addRule(RelativeLayout.LEFT_OF, rightView.getId());
                params.addRule(RelativeLayout.START_OF, rightView.getId()); // for compatible with layout start property
            }
        }

        // Runs last because it reads child views and buttonRightText, which are only ready at this
        // point.
        updateEnabledState(itemEnabled);
    }

    /**
     * set bg
     *
     * @param position    position style of the item
     * @param itemView    view whose background is set
     * @param focus       whether the item is focused
     * @param itemEnabled whether the item is enabled
     */
    public static void setItemBackground(int position, View itemView, boolean focus, boolean itemEnabled) {
        // For positions 0 to 3, a disabled item gets the disable drawable for that shape. A
        // focused enabled item gets the same focus drawable for every shape. Otherwise the normal
        // drawable for that shape is used. Example: position 3, enabled, not focused gives
        // normal_bottom_corner. Any other position keeps the initial normal drawable whatever the
        // flags say.
        int bg = R.drawable.element_btn_background_normal;
        switch (position) {
            case 0:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable :
                        focus ? R.drawable.element_btn_background_normal_focus :
                                R.drawable.element_btn_background_normal;
                break;
            case 1:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_top_corner :
                        focus ? R.drawable.element_btn_background_normal_focus :
                                R.drawable.element_btn_background_normal_top_corner;
                break;
            case 2:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_no_corner :
                        focus ? R.drawable.element_btn_background_normal_focus :
                                R.drawable.element_btn_background_normal_no_corner;
                break;
            case 3:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_bottom_corner :
                        focus ? R.drawable.element_btn_background_normal_focus :
                                R.drawable.element_btn_background_normal_bottom_corner;
                break;
            default:
                break;
        }
        itemView.setBackgroundResource(bg);
    }

    public static void setItemBackgroundNoFocus(int position, View itemView, boolean itemEnabled) {
        // When the flag is false, positions 0 to 3 get the disable drawable of the matching shape;
        // when true, every position gets normal_focus. Positions outside 0 to 3 keep normal_focus
        // regardless of the flag.
        int bg = R.drawable.element_btn_background_normal_focus;
        switch (position) {
            case 0:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable :
                        R.drawable.element_btn_background_normal_focus;
                break;
            case 1:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_top_corner :
                        R.drawable.element_btn_background_normal_focus;
                break;
            case 2:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_no_corner :
                        R.drawable.element_btn_background_normal_focus;
                break;
            case 3:
                bg = !itemEnabled ? R.drawable.element_btn_background_disable_bottom_corner :
                        R.drawable.element_btn_background_normal_focus;
                break;
            default:
                break;
        }
        itemView.setBackgroundResource(bg);
    }

    private void setVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
            // The switch gets the event first. When handleKey returns true, the || short-circuits
            // and the layout never sees the event.
            return switchView.handleKey(event) || super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on every attach. It sets a minimum height, so content taller than the dimension
        // can still grow the row.
        if (minHeightIncludeDesc) {
            setLayoutHeight(getResources()
                    .getDimensionPixelOffset(R.dimen.element_item_large_min_height_include_desc_info));
        }
        if (largeLeftIcon) {
            int lic_w = getResources()
                    .getDimensionPixelOffset(R.dimen.element_item_large_large_left_icon_width);
            int lic_h = getResources()
                    .getDimensionPixelOffset(R.dimen.element_item_large_large_left_icon_height);
            // The icon's existing layout params are changed in place. Re-setting the drawable
            // afterwards refreshes the icon, and it clears the image if leftIconDrawable is null.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftIcon.getLayoutParams();
            params.width = lic_w;
            params.height = lic_h;
            leftIcon.setImageDrawable(leftIconDrawable);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The visual state is updated before super runs, with callSuper false, so focusChange is
        // not called from here.
        updateFocusState(gainFocus, false);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public final void updateFocusState(final boolean gainFocus, boolean callSuper) {
        // Selection mirrors focus so child views with selector states can follow the row.
        setSelected(gainFocus);

        if (gainFocus) {
            // Only visible icons are dimmed or brightened: 0.9 when focused. When unfocused the
            // left icon drops to 0.6 and the right icons to 0.3.
            if (leftIcon.getVisibility() == View.VISIBLE) {
                leftIcon.setAlpha(0.9f);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(0.9f);
            }
            if (rightSecondIcon.getVisibility() == View.VISIBLE) {
                rightSecondIcon.setAlpha(0.9f);
            }
            if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
                switchView.setFocusedStyle();
                // The switch layout background is cleared after every style call, so it never
                // keeps a background of its own whatever the style call set.
                switchLayout.setBackgroundDrawable(null);
            }
        } else {
            if (leftIcon.getVisibility() == View.VISIBLE) {
                leftIcon.setAlpha(0.6f);
            }
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(0.3f);
            }
            if (rightSecondIcon.getVisibility() == View.VISIBLE) {
                rightSecondIcon.setAlpha(0.3f);
            }
            if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
                switchView.setNormalStyle();
                switchLayout.setBackgroundDrawable(null);
            }
        }
        /**set item background**/
        if (disableFocus) {
            setItemBackgroundNoFocus(itemPosition, root, gainFocus);
            if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
                switchView.setDisabledStyle();
                switchLayout.setBackgroundDrawable(null);
            }
        } else {
            // Passes enabled as true regardless of the current enabled state.
            setItemBackground(itemPosition, root, gainFocus, true);
        }

        if (callSuper) {
            // Only setFocusState reaches this path; onFocusChanged passes false.
            super.focusChange(gainFocus);

        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // The superclass state is updated first so isEnabled() already reports the new value when
        // the children are restyled.
        super.setEnabled(enabled);
        updateEnabledState(enabled);
    }

    public final void updateEnabledState(boolean enabled) {
        final View itemView = root;
        if (enabled) {
            // When a right button label is set, the row itself is never made focusable. This
            // matches setButtonRightBtnText, which also clears focusability.
            if (!TextUtils.isEmpty(buttonRightText) ) {
                setFocusable(false);
            }else {
                setFocusable(true);

            }

            titleView.setEnabled(true);
            if (switchView != null) {
                switchView.setEnabled(true);
            }

            // Always restyles as unfocused, even if the row currently has focus.
            final int pos = itemPosition;
            if (disableFocus) {
                setItemBackgroundNoFocus(pos, itemView, false);
            } else {
                setItemBackground(pos, itemView, false, true);
            }
        } else {
            setFocusable(false);
            // The disabled background always comes from setItemBackground, even when focus effects
            // are disabled for this row.
            setItemBackground(itemPosition, itemView, false, false);
            // Icons drop to 0.12 alpha. The enabled branch does not raise them again, so they
            // change only on the next focus update.
            if (leftIcon.getVisibility() == View.VISIBLE) {
                leftIcon.setAlpha(0.12f);
            }
            titleView.setEnabled(false);
            if (rightIcon.getVisibility() == View.VISIBLE) {
                rightIcon.setAlpha(0.12f);
            }
            if (rightSecondIcon.getVisibility() == View.VISIBLE) {
                rightSecondIcon.setAlpha(0.12f);
            }
            if (switchView != null && switchView.getVisibility() == View.VISIBLE) {
                switchView.setEnabled(false);
                switchLayout.setBackgroundDrawable(null);
            }

        }
    }

    /**
     * Sets only a minimum, so the row can still be taller than the given height.
     */
    public void setLayoutHeight(int height) {
        setMinimumHeight(height);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // A positive fixed height becomes a minimum height and the params switch to WRAP_CONTENT.
        // Example: height 120 sets minimum height 120 and leaves params.height as WRAP_CONTENT.
        // MATCH_PARENT and WRAP_CONTENT are negative constants and pass through unchanged. The
        // caller's params object is modified in place.
        int height = params.height;
        if (height > 0) {
            setMinimumHeight(height);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        super.setLayoutParams(params);
    }

    /**
     * set <b>Drawable</b> for the left icon of item large
     *
     * @param drawable the given icon in <b>Drawable</b> format
     */
    public void setLeftIconDrawable(Drawable drawable) {
        // The icon is made visible even for a null drawable, which shows an empty icon slot.
        leftIconDrawable = drawable;
        if (leftIcon != null) {
            leftIcon.setImageDrawable(drawable);
            leftIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * set <b>String</b> for the left title text of item large
     *
     * @param text
     */
    public void setTitleText(CharSequence text) {
        // Null is ignored, but an empty string is applied and shows an empty title. This differs
        // from the constructor, which hides empty text.
        if (text != null) {
            titleText = text.toString();
            if (titleView != null) {
                titleView.setText(text);
                titleView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Overrides View.getTag() with a narrower return type, so any caller of getTag() on this row
     * receives the tag TextView instead of an object stored with setTag.
     */
    @Override
    public TextView getTag() {
        return tagView;
    }

    public void setTagText(CharSequence text) {
        if (text != null) {
            if (tagView != null) {
                // Unlike the other setters, tagText is stored only when tagView exists.
                tagText = text.toString();
                tagView.setVisibility(VISIBLE);
                tagView.setText(tagText);
            }
        }

    }

    /**
     * set <b>String</b> for the left desc text of item large
     *
     * @param text
     */
    public void setDescInfoText(CharSequence text) {
        if (text != null) {
            descText = text.toString();
            if (descView != null) {
                descView.setText(text);
                descView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * set <b>Drawable</b> for the right icon of item large
     *
     * @param drawable the given icon in <b>Drawable</b> format
     */
    public void setRightIconDrawable(Drawable drawable) {
        rightIconDrawable = drawable;
        if (rightIcon != null) {
            // Like the constructor, the drawable is applied as the view background, not as an
            // image.
            rightIcon.setBackgroundDrawable(drawable);
            rightIcon.setVisibility(VISIBLE);
        }
    }

    public void setRightSecondIconDrawable(Drawable drawable) {
        rightSecondIconDrawable = drawable;
        if (rightSecondIcon != null) {
            rightSecondIcon.setVisibility(VISIBLE);
            rightSecondIcon.setBackgroundDrawable(rightSecondIconDrawable);
        }
    }

    /**
     * set <b>String</b> for the right info text of item large
     *
     * @param text
     */
    public void setRightInfoText(CharSequence text) {
        if (text != null) {
            rightText = text.toString();
            if (rightInfoView != null) {
                rightInfoView.setText(text);
                rightInfoView.setVisibility(VISIBLE);
            }
        }
    }

    public void setButtonRightBtnText(CharSequence text) {
        if (text != null) {
            buttonRightText = text.toString();
            // Makes the row unfocusable immediately. Later calls to updateEnabledState keep it
            // unfocusable because buttonRightText is now non-empty.
            setFocusable(false);
            if (buttonRight != null) {
                buttonRight.setText(text);
                buttonRight.setVisibility(VISIBLE);
            }
        }
    }

    public void setButtonRightInfoText(CharSequence text) {
        if (text != null) {
            buttonRightInfoText = text.toString();
            if (buttonRightInfoView != null) {
                buttonRightInfoView.setText(text);
                buttonRightInfoView.setVisibility(VISIBLE);
            }
        }
    }

    public void setItemPosition(int position) {
        itemPosition = position;
        // Uses the current enabled state and focus.
        if (disableFocus && isEnabled()) {
            setItemBackgroundNoFocus(itemPosition, root, isFocused());
        } else {
            setItemBackground(itemPosition, root, isFocused(), isEnabled());
        }
    }

    public void setIsRedDot(boolean isRedDot){
        // Uses GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        if(isRedDot){
            redDot.setVisibility(View.VISIBLE);
        }else {
            redDot.setVisibility(View.GONE);
        }
    }
    public RelativeLayout getRootLayout() {
        // Returns this row, since root is always this.
        return root;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getTitle() {
        return titleView;
    }

    public TextView getDescInfo() {
        return descView;
    }

    public View getRightIcon() {
        return rightIcon;
    }

    public View getRightSecondIcon(){
        return rightSecondIcon;
    }

    public TextView getRightInfo() {
        return rightInfoView;
    }

    public TextView getButtonRightInfo() {
        return buttonRightInfoView;
    }

    public Button getButtonRightBtn() {
        return buttonRight;
    }

    public TCLListSwitch getSwitch() {
        // Null when the row was built without the hasSwitch attribute.
        return switchView;
    }

    public ImageView getRedDot() {
        return redDot;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * set state of item
     *
     * @param focus set focus or not
     */
    public void setFocusState(boolean focus) {
        // Unlike a real focus change, this also calls the superclass focusChange, so focus visuals
        // can be driven without moving Android focus.
        updateFocusState(focus, true);
    }

}
