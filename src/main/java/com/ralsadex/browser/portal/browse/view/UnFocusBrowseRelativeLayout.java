/*
 * Keeps generic motion events, such as pointer and hover input, from reaching children unless the
 * static dispatchEnabled flag is true. Each of the three dispatch overrides logs the event with
 * the flag and either passes it on to RelativeLayout or returns false. The flag is static, so
 * setDispatch on one instance changes every instance.
 */
package com.ralsadex.browser.portal.browse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class UnFocusBrowseRelativeLayout extends RelativeLayout {
    /**
     * Defaults to false, so events are dropped until something sets it.
     */
    public static boolean dispatchEnabled;
    public String logTag="UnFocusBrowseRelativeLayout";
    public UnFocusBrowseRelativeLayout(Context context) {
        super(context);
    }

    public UnFocusBrowseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnFocusBrowseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnFocusBrowseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchGenericFocusedEvent(MotionEvent event) {
        Log.d(logTag, "dispatchGenericFocusedEvent** :"+event.toString()+" "+dispatchEnabled);
        if(dispatchEnabled){
            return super.dispatchGenericFocusedEvent(event);
        }
        // false reports the event to the parent as not handled.
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        Log.d(logTag, "dispatchGenericMotionEvent** :"+event.toString()+" "+dispatchEnabled);
        if(dispatchEnabled){
            return super.dispatchGenericMotionEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchGenericPointerEvent(MotionEvent event) {
        Log.d(logTag, "dispatchGenericPointerEvent** :"+event.toString()+" "+dispatchEnabled);
        if(dispatchEnabled){
            return super.dispatchGenericPointerEvent(event);
        }
        return false;
    }

    public void setDispatch(boolean cur){
        dispatchEnabled=cur;
    }
}
