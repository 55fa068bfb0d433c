/*
 * Provides a left/right value picker: a text label between two arrow views that cycles through a
 * list of strings on D-pad left or right. Keys arrive while the switch is focused, or when a host
 * such as TCLItemSmall forwards them to handleKey. The constructor picks one of six layouts from a
 * style attribute and a focus flag, sizes the arrows, then applies the normal or disabled style.
 * currentIndex is shared by stepSelection, applyPosition and setSelectList, and every read wraps
 * it modulo the list size; highlight and lowlight indices recolor the text when it lands on them.
 * Key repeats while a key is held are throttled, and each step can play a sound.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.ralsadex.ff.component.animer.utils.TCLSoundUtils;

import unnamed.AttrUtils;
import unnamed.StyleableAttrs2;

public class TCLListSwitch extends AllCellsGlowLayout {
    public final boolean disableFocus;
    public ColorStateList defaultTextColor = null;
    public ColorStateList highlightTextColor = null;
    public ColorStateList lowlightTextColor = null;
    /**
     * -2 means no highlight or lowlight index. setHeightOrLowLightTextColor returns early while
     * both are negative.
     */
    public int highlightIndex = -2;
    public int lowlightIndex = -2;
    public final View leftView;
    public final TCLTextView textContent;
    public final View rightView;
    /**
     * -1 marks a switch not yet positioned; the constructor replaces it with 0.
     */
    public int currentIndex = -1;
    public final Context context;
    public List selectList = new ArrayList();
    public boolean noBackground = false;
    public boolean needGlowAnim = false;
    public final TCLListSwitch switchLayout;
    public float scaleValue = 1.08f;
    /**
     * keyReleased and lastChangeTime throttle held keys in stepSelection. keyReleased is updated
     * only by handleKey.
     */
    public boolean keyReleased = true;
    public long lastChangeTime = 0;
    public boolean supportLongClick = true;
    public boolean needChangeSound = true;


    public TCLListSwitch(Context context) {
        this(context, null);
    }

    public TCLListSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLListSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setFocusable(true);
        setClipChildren(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.attrIdsH);
        disableFocus = typedArray.getBoolean(0, false);
        final int styleType = typedArray.getInt(5, -1);
        int layoutId = 0;
        // Unknown style values fall through to the small layout, as -1 does. 1 picks the large
        // layout and 2 the plain one, each with a no-focus variant when disableFocus is set.
        switch (styleType) {
            default:
            case -1:
                layoutId = disableFocus ? R.layout.element_layout_switch_small_disable_focus : R.layout.element_layout_switch_small;
                break;
            case 1:
                layoutId = disableFocus ? R.layout.element_layout_switch_large_disable_focus : R.layout.element_layout_switch_large;
                break;
            case 2:
                layoutId = disableFocus ? R.layout.element_layout_switch_disable_focus : R.layout.element_layout_switch;
                break;
        }
        View root = LayoutInflater.from(context).inflate(layoutId, this, true);

        needGlowAnim = typedArray.getBoolean(6, false);
        // -1 marks an unset size or margin, so the arrow views keep their inflated sizes.
        int sizeSide = typedArray.getDimensionPixelOffset(3, -1);
        int sizeMarginSide = typedArray.getDimensionPixelOffset(2, -1);
        scaleValue = typedArray.getFloat(1, 1.08f);
        typedArray.getBoolean(4, false);
        typedArray.recycle();

        switchLayout = this;

        super.setNeedGlowAnim(needGlowAnim);
        super.setScaleValue(scaleValue);
        leftView = root.findViewById(R.id.view_element_switch_left);
        textContent = (TCLTextView) root.findViewById(R.id.tv_element_switch_text);
        rightView = root.findViewById(R.id.view_element_switch_right);

        // set left and right view size
        if (sizeSide != -1) {
            ViewGroup.LayoutParams l = leftView.getLayoutParams();
            l.width = sizeSide;
            l.height = sizeSide;

            ViewGroup.LayoutParams r = rightView.getLayoutParams();
            r.width = sizeSide;
            r.height = sizeSide;
        }
        // set left and right view margin
        if (sizeMarginSide != -1) {
            RelativeLayout.LayoutParams layoutParams = null;
            // These casts require both arrow views to sit directly in a RelativeLayout in the
            // inflated layout.
            layoutParams = (RelativeLayout.LayoutParams) leftView.getLayoutParams();
            layoutParams.leftMargin = sizeMarginSide;

            layoutParams = (RelativeLayout.LayoutParams) rightView.getLayoutParams();
            layoutParams.rightMargin = sizeMarginSide;
        }
        // The list is still empty here, so applyPosition only stores 0 in currentIndex.
        if (currentIndex == -1) {
            applyPosition(0);
        }
        if (disableFocus) {
            setDisabledStyle();
        } else {
            setNormalStyle();
        }
        // Captured after the style is applied. It is the fallback color when the text leaves a
        // highlight or lowlight index.
        defaultTextColor = textContent.getTextColors();
    }

    /**
     * Resolves the highlight and lowlight colors from theme attributes the first time each is
     * needed, with defaultTextColor as fallback, and caches them. While both indices are negative
     * it returns at once, leaving the text color as it is.
     */
    private void setHeightOrLowLightTextColor(int currentIndex) {
        if (highlightIndex < 0 && lowlightIndex < 0)
            return;

        Context context = this.context;
        TextView textView = textContent;
        ColorStateList defaultColor = defaultTextColor;

        if (currentIndex == highlightIndex) {
            if (highlightTextColor == null)
                highlightTextColor = AttrUtils.resolveColorStateList(context, R.attr.element_tcl_switch_height_light_textColor, defaultColor);
            textView.setTextColor(highlightTextColor);
            invalidate();
        }
        else if (currentIndex == lowlightIndex) {
            if (lowlightTextColor == null)
                lowlightTextColor = AttrUtils.resolveColorStateList(context, R.attr.element_tcl_switch_low_light_textColor, defaultColor);
            textView.setTextColor(lowlightTextColor);
            invalidate();
        }
        else {
            textView.setTextColor(defaultColor);
        }
    }

    public final void stepSelection(boolean forward) {
        TextView textView = this.textContent;
        if (textView == null) {
            return;
        }

        // With long-click support, a press after a release always steps. While the key is held, a
        // step happens only when more than 500 ms have passed since the last held step, and only
        // held steps record the time. Without long-click support, held repeats never step.
        if (supportLongClick) {
            if (!keyReleased) {
                long now = System.currentTimeMillis();
                // protect LongClick
                if (now - lastChangeTime <= 500) {
                    return;
                }
                lastChangeTime = now;
            }
        } else {
            if (!keyReleased) {
                return;
            }
        }

        List selectList = this.selectList;
        int itemCount = selectList == null ? 0 : selectList.size();
        if (itemCount == 0)
            return;

        if (needChangeSound){
            TCLSoundUtils.playSound(context, TCLSoundUtils.SWITCH_TIPS);
        }

        // Going back adds itemCount - 1 instead of subtracting 1, so the value stays non-negative
        // before the modulo. With 3 items, back from 0 gives 2 % 3 = 2, and forward from 2 gives 3
        // % 3 = 0.
        int curIndex = currentIndex;
        if (forward)
            curIndex++;
        else
            curIndex += itemCount-1;
        currentIndex = curIndex;

        currentIndex = curIndex % itemCount;
        textView.setText((String) this.selectList.get(currentIndex));
        setHeightOrLowLightTextColor(currentIndex);
        if (changeValueListener != null) {
            changeValueListener.onChange(currentIndex, (String) this.selectList.get(currentIndex));
        }
    }

    /**
     * Wraps the position modulo the list size, stores it, and updates the text and its color
     * without telling the listener. With an empty list the raw position is kept so setSelectList
     * can apply it later: applyPosition(4) followed by a list of 3 shows item 1.
     */
    public final void applyPosition(int position) {
        List selectList = this.selectList;
        int itemCount = selectList == null ? 0 : selectList.size();
        if (itemCount == 0) {
            currentIndex = position;
            return;
        }

        int oldIndex = position % itemCount;
        int lastIndex = currentIndex % itemCount;
        currentIndex = oldIndex;
        String currentText = (String) selectList.get(oldIndex);
        TextView tv = this.textContent;
        if (tv != null) {
            setHeightOrLowLightTextColor(currentIndex);
            tv.setText(currentText);
        }
    }

    public int getCurrentPosition() {
        List selectList = this.selectList;
        int itemCount = selectList == null ? 0 : selectList.size();
        return (itemCount == 0) ? currentIndex : currentIndex % itemCount;
    }

    public void setCurrentPosition(int currentIndex) {
        applyPosition(currentIndex);
    }

    /**
     * Returns true only for D-pad left or right. Any other key, or every key when focus is
     * disabled, returns false so the caller dispatches it normally. On press the pressed arrow
     * goes to 0.9 alpha and the value steps; on release the arrow returns to 0.3.
     */
    public final boolean handleKey(KeyEvent event) {
        if (disableFocus)
            return false;

        if (event.getAction() == KeyEvent.ACTION_UP) {
            if(KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                leftView.setAlpha(ALPHA_RIGHTICON_NORMAL);
                keyReleased = true;
                return true;
            }
            else if(KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                rightView.setAlpha(ALPHA_RIGHTICON_NORMAL);
                keyReleased = true;
                return true;
            }
        }
        else {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    leftView.setAlpha(ALPHA_MAX);
                    // stepSelection runs before keyReleased is cleared, so the first press passes
                    // its held-key check and only later repeats are throttled.
                    stepSelection(false);
                    keyReleased = false;
                    return true;
                }

                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    stepSelection(true);
                    keyReleased = false;
                    rightView.setAlpha(ALPHA_MAX);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Used when key events reach the switch itself; TCLItemSmall calls handleKey directly
        // instead.
        return handleKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            setFocusedStyle();
        } else {
            setNormalStyle();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    private static final float ALPHA_MAX = 0.9f;
    private static final float ALPHA_ICON_NORMAL = 0.3f;
    private static final float ALPHA_ICON_DISABLED = 0.12f;
    private static final float ALPHA_RIGHTICON_DISABLE = ALPHA_ICON_DISABLED;
    private static final float ALPHA_RIGHTICON_NORMAL = ALPHA_ICON_NORMAL;

    /**
     * The focused and normal styles differ only in the background and in the text's selected
     * state; both set the arrows to 0.3. noBackground skips the background change.
     */
    public final void setFocusedStyle() {
        if (!noBackground) {
            switchLayout.setBackgroundResource(R.drawable.element_btn_background_normal_focus);
        }
        leftView.setAlpha(ALPHA_ICON_NORMAL);
        rightView.setAlpha(ALPHA_RIGHTICON_NORMAL);
        textContent.setSelected(true);
    }

    public final void setNormalStyle() {
        if (!noBackground) {
            switchLayout.setBackgroundResource(R.drawable.element_btn_background_normal);
        }
        leftView.setAlpha(ALPHA_ICON_NORMAL);
        rightView.setAlpha(ALPHA_RIGHTICON_NORMAL);
        textContent.setSelected(false);
    }

    /**
     * Leaves the text's selected state as it was.
     */
    public final void setDisabledStyle() {
        if (!noBackground) {
            switchLayout.setBackgroundResource(R.drawable.element_btn_background_disable);
        }
        leftView.setAlpha(ALPHA_ICON_DISABLED);
        rightView.setAlpha(ALPHA_RIGHTICON_DISABLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling does not restore focusability or the normal style; both stay as they were last
        // set.
        if (!enabled) {
            setFocusable(false);
            setDisabledStyle();
        }
    }

    /**
     * Keeps the list reference and shows the entry at currentIndex modulo the list size, without
     * telling the listener. An empty or null list changes no text.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        TextView text = textContent;
        if (text == null)
            return;

        int itemCount = (selectList == null) ? 0 : selectList.size();
        if (itemCount == 0)
            return;

        CharSequence charSequenceText = (CharSequence) selectList.get(currentIndex % itemCount);
        text.setText(charSequenceText);
        setHeightOrLowLightTextColor(currentIndex);
    }

    public List<String> getSelectKeyValues() {
        return selectList;
    }

    public RelativeLayout getLayout() {
        return switchLayout;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public TCLTextView getTextContent() {
        return textContent;
    }

    /**
     * Passing true clears the current background and stops the style methods from setting one.
     * Passing false only lets the next style call set one again.
     */
    public void setNotSetBackground(boolean bool) {
        noBackground = bool;
        if (bool) {
            View v = switchLayout;
            if (v != null) {
                v.setBackgroundDrawable(null);
            }
        }
    }

    public void setSupportLongClick(boolean supportLongClick) {
        this.supportLongClick = supportLongClick;
    }

    /**
     * Recolors the current text immediately, as does setLowlightIndex.
     */
    public void setHighlightIndex(int index) {
        highlightIndex = index;
        setHeightOrLowLightTextColor(currentIndex);
    }

    public void setLowlightIndex(int index) {
        lowlightIndex = index;
        setHeightOrLowLightTextColor(currentIndex);
    }

    public void setNeedChangeSound(boolean needChangeSound) {
        this.needChangeSound = needChangeSound;
    }

    /**
     * Told each time a D-pad step changes the entry; setCurrentPosition does not tell it.
     */
    public interface SwitchListener {
        void onChange(int position, String value);
    }

    public SwitchListener changeValueListener;

    public void setOnChangeValueListener(SwitchListener onChangeValueListener){
        changeValueListener = onChangeValueListener;
    }

    public SwitchListener getChangeValueListener() {
        return changeValueListener;
    }

    public String getCurrentValue() {
        int itemCount = selectList == null ? 0 : selectList.size();
        // Reads through the wrapped position and returns null for an empty list.
        return itemCount == 0 ? null : (String) selectList.get(getCurrentPosition());
    }

    public void setNeedSelfChangeListener(boolean needSelfChangeListener){}
}
