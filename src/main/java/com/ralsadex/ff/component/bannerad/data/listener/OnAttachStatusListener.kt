/*
 * Callbacks for a view being attached to or detached from its window.
 */
package com.ralsadex.ff.component.bannerad.data.listener

interface OnAttachStatusListener {

    fun attachViewToWindow()

    fun detachViewToWindow()

}
