/*
 * Declares the consent screen's button and navigation messages as ConsentState types. Classes
 * carry what the handler needs, such as the vendor list, host parameters, campaign id and which
 * consent screen was shown, while objects stand for steps without data. The four button messages
 * extend the open ConsentAction, so they share one supertype with DISMISS.
 */
package unnamed

import com.ralsadex.ff.component.oversea.CmpConfigParams
import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean
import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.oversea.model.data.Vendor

/*
 * What the consent dialog and CmpConsentManager send to ConsentViewModel.dispatch, and the screen
 * states the dialog shows that ConsentState.kt has no counterpart for.
 */

/** Asks for the campaign to show, with the host's parameters. */
class LoadCmpPrivacyAction(val configParams: CmpConfigParams?) : ConsentState

/** A choice on the consent screen; DISMISS is the screen going away. */
open class ConsentAction : ConsentState {
    /**
     * ConsentAction is not a data class, so equality is identity: only this very instance equals
     * DISMISS, and a plain ConsentAction() built elsewhere does not.
     */
    companion object {
        /**
         * Java reads it as the static field ConsentAction.DISMISS, without a companion getter.
         */
        @JvmField
        val DISMISS = ConsentAction()
    }
}

/** Keeps the user's own choices (saveChoices) or none of them, then sends the TC string. */
class ConsentRequest(
    val gvlBean: GvlBean?,
    val configParams: CmpConfigParams?,
    val campaignId: Int?,
    val saveChoices: Boolean,
    val consentScreen: Int,
) : ConsentAction()

/** Accept all. */
class FirstButtonAction(
    val gvlBean: GvlBean?,
    val configParams: CmpConfigParams?,
    val campaignId: Int?,
    val consentScreen: Int,
) : ConsentAction()

/** Reject all. */
class ConsentPageAction(
    val gvlBean: GvlBean?,
    val configParams: CmpConfigParams?,
    val campaignId: Int?,
    val consentScreen: Int,
) : ConsentAction()

/** Save the purposes and vendors chosen on the second layer. */
class SecondButtonAction(
    val gvlBean: GvlBean?,
    val configParams: CmpConfigParams?,
    val campaignId: Int?,
    val consentScreen: Int,
) : ConsentAction()

/** The terms link; JumpBeanHolder is the privacy link. */
class SecondJumpAction(val jumpBean: CmpJumpBean?) : ConsentState

/**
 * Like SecondJumpAction, these two carry just the link bean, which may be null.
 */
class PrivacyClickState(val jumpBean: CmpJumpBean?) : ConsentState
class TermsClickState(val jumpBean: CmpJumpBean?) : ConsentState

/** The list of vendors (second layer, vendor title). */
object VendorsListState : ConsentState

/** The vendors of the purpose shown, beside the purpose list. */
object ThirdVendorsState : ConsentState

/** A vendor picked in a list: action 1 shows it in the vendor list, 2 in the purpose's vendors. */
class VendorSelectedState(val vendor: Vendor?, val action: Int) : ConsentState

/** The illustration of the purpose shown; DefaultPolicy returns to its explanation. */
object IllustrationState : ConsentState

/** Back from the purpose's vendors to its explanation. */
object PurposeDetailState : ConsentState
