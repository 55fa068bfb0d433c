/*
 * Gates the three generic event dispatch paths of a LinearLayout on one static flag that every
 * instance shares. Clearing the flag once stops such events reaching the children of all instances
 * together, while touch and key dispatch are left unchanged.
 */
package com.ralsadex.browser.portal.browse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that drops generic motion events while dispatching is disabled.
 */
public class BrowseLinearLayout extends LinearLayout {
  // When false, generic motion events are not passed on to children
  public static boolean dispatchEnabled = true;

  public BrowseLinearLayout(Context context) {
    super(context);
  }

  public BrowseLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BrowseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BrowseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean dispatchGenericFocusedEvent(MotionEvent event) {
    // When disabled, returns false so the event counts as unhandled and can go to other handlers.
    if(dispatchEnabled){
      return super.dispatchGenericFocusedEvent(event);
    }
    return false;
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event) {
    // Same gate for generic motion events, with the same false result when disabled.
    if(dispatchEnabled){
      return super.dispatchGenericMotionEvent(event);
    }
    return false;
  }

  @Override
  public boolean dispatchGenericPointerEvent(MotionEvent event) {
    if(dispatchEnabled){
      return super.dispatchGenericPointerEvent(event);
    }
    return false;
  }
}
