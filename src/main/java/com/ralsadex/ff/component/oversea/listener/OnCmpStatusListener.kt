/*
 * Stage callbacks for the consent flow: data ready, consent string ready, error and popup shown.
 */
package com.ralsadex.ff.component.oversea.listener

import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent

interface OnCmpStatusListener {
    fun onCmpDataReady()
    fun onConsentStringReady(consentString: String?, gdprConsent: GDPRConsent?)
    fun onError(errorCode: CMPErrorCode?)
    fun onCmpPopup()

    /**
     * Empty default body, so implementers need not override it.
     */
    fun onCmpPopupDismiss() {
    }
}
