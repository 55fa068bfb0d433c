/*
 * Reports a finished load: a nullable consent string plus whether the popup should show.
 */
package com.ralsadex.ff.component.oversea.listener

interface OnCmpLoadStateListener {
    fun onLoadComplete(consentString: String?, needShowPop: Boolean)
}
