/*
 * Lets a ListView grow no larger than a maximum width and height, and can stop D-pad up and down
 * presses from leaving the list at its ends. Both shorter constructors chain into the
 * three-argument one, which reads the maxima from the MaxBoundaryListView styleable or from
 * dimens. onMeasure shrinks the parent's offered sizes to those maxima on every pass. onKeyDown
 * acts only while handleKeyEvent is true, which setHandleKeyEvent controls and which starts false.
 */
package com.ralsadex.browser.portal.home.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import com.ralsadex.browser.R;

import unnamed.Logger2;

public class MaxBoundaryListView extends ListView {
    public int maxHeight;
    public int maxWidth;
    public boolean handleKeyEvent;

    public MaxBoundaryListView(Context context) {
        this(context, null);
    }

    public MaxBoundaryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxBoundaryListView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // The styled max height and max width; the same dimens serve as defaults whether attrs is
        // null or the attribute is unset.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxBoundaryListView);
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxBoundaryListView_maxHeight,
                    (int) getResources().getDimension(R.dimen.dimen_530));
            maxWidth = typedArray.getDimensionPixelSize(R.styleable.MaxBoundaryListView_maxWidth,
                    (int) getResources().getDimension(R.dimen.dimen_1080));
            typedArray.recycle();
        } else {
            maxHeight = (int) getResources().getDimension(R.dimen.dimen_530);
            maxWidth = (int) getResources().getDimension(R.dimen.dimen_1080);
        }

        handleKeyEvent = false;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger2.d("explorer_oversea", Log.DEBUG, "inside ListView onKeyDown: " + keyCode);
        // With the flag on, a D-pad press toward an end the list has already reached returns true,
        // so super.onKeyDown never runs and the default focus move out of the list does not
        // happen. Other keys, and presses while more content remains that way, fall through.
        if (handleKeyEvent) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (!canScrollVertically(1)) {
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (!canScrollVertically(-1)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Only a positive maximum below the offered size changes the spec, and the mode is kept.
        // For example, an AT_MOST 900 height spec with maxHeight 530 becomes AT_MOST 530. A spec
        // of size 0, or a maximum of 0 or less, passes through untouched.
        if (maxHeight > 0 && maxHeight < specSizeHeight) {
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, specMode);
        }

        if (maxWidth > 0 && maxWidth < specSizeWidth) {
            int specMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, specMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHandleKeyEvent(boolean handleKeyEvent) {
        this.handleKeyEvent = handleKeyEvent;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // postInvalidate only asks for a redraw; the new bound is applied when onMeasure next
        // runs.
        postInvalidate();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
