/*
 * Lets the host app handle taps on the privacy and terms buttons itself.
 */
package com.ralsadex.ff.component.oversea.listener

interface OnCustomClickListener {
    /**
     * 隐私按钮点击
     */
    fun privacyBtnClick()

    /**
     * 条例按钮点击
     */
    fun termsBtnClick()

}
