/*
 * Pairs each screen command with a result: the …Intent type goes into dispatch, and its partner
 * without the suffix, with the same fields, comes out of state. Steps without data are Kotlin
 * objects, single instances matched by identity. The others are plain classes, so two of them with
 * equal fields are still not equal.
 */
package unnamed

import com.ralsadex.ff.component.oversea.CmpConfigParams
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.model.data.Campaign
import com.ralsadex.ff.component.oversea.model.data.CmpConsentBean
import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.oversea.model.expose.ActionType

/**
 * The consent screen's MVI messages: intents (…Intent) go into ConsentViewModel.dispatch, states
 * come out of its `state`.
 */
interface ConsentState

/** The user's action on the consent screen, to be sent to the consent platform. */
class CmpActionIntent(
    val consentVersion: Int?,
    val gvlBean: GvlBean?,
    val config: CmpConfigParams?,
    val userAction: Int?,
    val saveType: Int?,
) : ConsentState

/**
 * The default alert, web view, setting alert, data-loaded, empty-layout, loading, hide and close
 * pairs carry no data and exist once each.
 */
object ShowDefaultAlertIntent : ConsentState
object ShowDefaultAlert : ConsentState

/**
 * Both types carry a nullable title and message.
 */
class ShowSummaryAlertIntent(val title: String?, val message: String?) : ConsentState
class ShowSummaryAlert(val title: String?, val message: String?) : ConsentState

object ShowWebViewIntent : ConsentState
object ShowWebView : ConsentState

object ShowSettingAlertIntent : ConsentState
object ShowSettingAlert : ConsentState

object CmpDataLoadedIntent : ConsentState
object CmpDataLoaded : ConsentState

object ShowEmptyLayoutIntent : ConsentState
object ShowEmptyLayout : ConsentState

/** Prunes the kept consent to the campaign's vendor list and adds the stored consent. */
class LoadCampaignIntent(val campaign: Campaign?, val consentBean: CmpConsentBean?) : ConsentState

/** Keeps every purpose, feature and vendor the list marks, then encodes the TC string. */
class SaveConsentIntent(val gvlBean: GvlBean?, val consentScreen: Int) : ConsentState

/** Keeps the legitimate interests only, then encodes the TC string. */
class UpdateConsentIntent(val gvlBean: GvlBean?, val consentScreen: Int) : ConsentState

/** Sends the kept TC string with the user's action, then closes the screen. */
class ProcessConsentIntent(val gvlBean: GvlBean?, val actionType: ActionType?) : ConsentState

object ShowLoadingIntent : ConsentState
object ShowLoading : ConsentState

object HideLayoutIntent : ConsentState
object HideLayout : ConsentState

/**
 * The error code may be null in both the intent and the state.
 */
class ShowCmpLoadFailedIntent(val error: CMPErrorCode?) : ConsentState
class ShowCmpLoadFaild(val error: CMPErrorCode?) : ConsentState

/**
 * The campaign given to the main screen may be null.
 */
class ShowMainIntent(val content: Campaign?) : ConsentState
class ShowMain(val content: Campaign?) : ConsentState

object CloseIntent : ConsentState
object Close : ConsentState
