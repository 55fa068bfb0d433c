/*
 * Callback interface whose one method receives a boolean checked state.
 */
package com.ralsadex.common.view;

public interface OnCheckedChangeListener {

    void onCheckedChanged(boolean z);
}
