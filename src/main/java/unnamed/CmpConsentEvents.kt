/*
 * Each stream keeps a private MutableLiveData and exposes it only as read-only LiveData, so
 * observers can watch consent and actions while only the two send methods write them.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent

/**
 * What ConsentViewModel hands on to the screen's host: the decided consent and the user's actions
 * to report to the consent platform. (CmpConsentClient, which would post the actions to the
 * platform, reaches it only through the hidden CMP host and is not in the build.)
 */
class CmpConsentEvents {
    private val consentData = MutableLiveData<GDPRConsent>()
    private val actionData = MutableLiveData<CmpActionIntent>()

    val consent: LiveData<GDPRConsent> get() = consentData
    val actions: LiveData<CmpActionIntent> get() = actionData

    fun sendConsent(consent: GDPRConsent) {
        consentData.postValue(consent)
    }

    /**
     * postValue hands the value to the main thread; when several are posted before it runs,
     * observers get only the last one.
     */
    fun requestCmp(intent: CmpActionIntent) {
        actionData.postValue(intent)
    }
}
