/*
 * Holds a device id, a vendor list and the user's consent action, and decides whether one vendor
 * may process data under GDPR. The decision reads vendor, purpose-consent and
 * purpose-legitimate-interest id sets from the shared CMPConsentDataProcessor instance, so it
 * reflects whatever that instance holds at call time.
 */
package com.ralsadex.ff.component.oversea.model.expose

import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor

class GDPRConsent constructor(
    val deviceId: String?,
    private val gvlBean: GvlBean?,
    val consentAction: ActionType?,
) {
    fun gdprPurposeGranted(vendorId: Int): Boolean {
        val vendor = gvlBean?.vendors?.get(vendorId)
        val purposeIds = vendor?.purposes?.let { ArrayList(it) }
        val vendorGranted = CMPConsentDataProcessor.companion.instance.vendorConsentIds.contains(vendorId)
        // Every purpose of the vendor must be covered by consent or by legitimate interest
        val gdprPurposeGranted: Boolean? = if (vendorGranted) {
            // Null when the vendor or its purposes are missing, which forces the result to false.
            // All purposes must sit in one set; a split across both sets fails.
            purposeIds?.let {
                CMPConsentDataProcessor.companion.instance.purposeConsentIds.containsAll(it) ||
                    CMPConsentDataProcessor.companion.instance.purposeLiIds.containsAll(it)
            }
        } else {
            false
        }

        Logger.d(
            TAG,
            "gdprPurposeGranted vendorId=" + vendorId
                    + " vendorGranted=" + vendorGranted
                    + " gdprPurposeGranted=" + gdprPurposeGranted
        )

        // Example: vendor 5 granted, purposes [1,2], consent ids {1}, legitimate-interest ids {2}
        // gives false.
        return vendorGranted && gdprPurposeGranted == true
    }

    companion object {
        const val TAG = "GDPRConsent"
    }
}
