/*
 * Drives a consent screen: dispatch turns each incoming ConsentState into a new LiveData state,
 * either at once on the caller's thread with setValue or from IO coroutines with postValue.
 * Consent choices live as id sets on the CMPConsentDataProcessor singleton; the private helpers
 * prune them against a campaign's vendor list, fill them from stored consent or from the purposes
 * and vendors of a GvlBean, and generateTcString encodes them into a TCF v2 string kept on that
 * singleton. A final choice runs keep, encode, save locally, then ProcessConsentIntent, which
 * wraps the string in a GDPRConsent, sends it through events and posts Close. Because every
 * coroutine works on the same singleton sets, each encode reads whatever earlier steps left there.
 */
package com.ralsadex.ff.component.oversea.viewmodel

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor
import com.ralsadex.ff.component.oversea.model.data.Campaign
import com.ralsadex.ff.component.oversea.model.data.CmpConsentBean
import com.ralsadex.ff.component.oversea.model.data.ConsentData
import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.oversea.model.expose.ActionType
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.stream.Collectors
import java.util.stream.Stream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BitEncoder
import unnamed.Close
import unnamed.CloseIntent
import unnamed.CmpActionIntent
import unnamed.CmpConfig
import unnamed.CmpConsentEvents
import unnamed.CmpDataLoaded
import unnamed.CmpDataLoadedIntent
import unnamed.ConsentState
import unnamed.HideLayout
import unnamed.HideLayoutIntent
import unnamed.IntBitSet
import unnamed.LoadCampaignIntent
import unnamed.ProcessConsentIntent
import unnamed.SaveConsentIntent
import unnamed.ShowCmpLoadFaild
import unnamed.ShowCmpLoadFailedIntent
import unnamed.ShowDefaultAlert
import unnamed.ShowDefaultAlertIntent
import unnamed.ShowEmptyLayout
import unnamed.ShowEmptyLayoutIntent
import unnamed.ShowLoading
import unnamed.ShowLoadingIntent
import unnamed.ShowMain
import unnamed.ShowMainIntent
import unnamed.ShowSettingAlert
import unnamed.ShowSettingAlertIntent
import unnamed.ShowSummaryAlert
import unnamed.ShowSummaryAlertIntent
import unnamed.ShowWebView
import unnamed.ShowWebViewIntent
import unnamed.TcFieldDef
import unnamed.TcStringBuilder
import unnamed.TcStringV2Encoder
import unnamed.UpdateConsentIntent
import unnamed.ConsentAction
import unnamed.ConsentPageAction
import unnamed.ConsentRequest
import unnamed.DefaultInstance
import unnamed.DefaultInstance2
import unnamed.DefaultPolicy
import unnamed.DefaultProvider
import unnamed.FirstButtonAction
import unnamed.IllustrationState
import unnamed.JumpBeanHolder
import unnamed.LoadCmpPrivacyAction
import unnamed.PrivacyClickState
import unnamed.PurposeDetailState
import unnamed.SecondButtonAction
import unnamed.SecondJumpAction
import unnamed.TermsClickState
import unnamed.ThirdVendorsState
import unnamed.VendorSelectedState
import unnamed.VendorsListState
import unnamed.VendorFieldWriter

/**
 * Maps each intent passed to dispatch onto a state in `state`. Work that touches CMPConsentDataProcessor or
 * events runs on the IO dispatcher in this view model's scope, and the consent id sets live on the
 * CMPConsentDataProcessor singleton.
 */
class ConsentViewModel : ViewModel() {

    companion object

    /**
     * Backing LiveData for every screen state. The setValue branches of dispatch must run on the
     * main thread, since LiveData.setValue throws elsewhere; IO coroutines use postValue instead.
     */
    private val mutableState = MutableLiveData<ConsentState>()
    val state = mutableState

    /**
     * Outgoing channel for the view model; requestCmp and sendConsent are only called from IO
     * coroutines in this class.
     */
    val events = CmpConsentEvents()

    /**
     * Branches that launch a coroutine return before their work finishes, so the states they post
     * arrive later and may land after a state set synchronously by a later dispatch call.
     */
    fun dispatch(intent: ConsentState) {
        when (intent) {
            is CmpActionIntent -> {
                // CmpActionIntent changes no state; it only forwards the intent to events on IO.
                dispatchCmpAction(intent)
            }

            is ShowDefaultAlertIntent -> {
                mutableState.setValue(ShowDefaultAlert)
            }

            is ShowSummaryAlertIntent -> {
                mutableState.setValue(ShowSummaryAlert(intent.title, intent.message))
            }

            is ShowWebViewIntent -> {
                mutableState.setValue(ShowWebView)
            }

            is ShowSettingAlertIntent -> {
                mutableState.setValue(ShowSettingAlert)
            }
            is CmpDataLoadedIntent -> {
                mutableState.setValue(CmpDataLoaded)
            }

            is ShowEmptyLayoutIntent -> {
                mutableState.setValue(ShowEmptyLayout)
            }

            is LoadCampaignIntent -> {
                // Prunes and refills the id sets for the new campaign before signalling
                // CmpDataLoaded; if filterByCampaign throws, for example through a null purpose or
                // vendor id hit by !!, the coroutine ends and no state is posted.
                viewModelScope.launch(Dispatchers.IO) {
                    filterByCampaign(intent.campaign, intent.consentBean)
                    mutableState.postValue(CmpDataLoaded)
                }
            }
            is SaveConsentIntent -> {
                // Adds ids for the flagged purposes, every special feature and vendors with
                // purposes, then re-encodes; unlike sendChoice, nothing is saved locally and no
                // consent event is sent.
                viewModelScope.launch(Dispatchers.IO) {
                    applyConsentFilter(intent.gvlBean)
                    generateTcString(
                        intent.gvlBean,
                        intent.consentScreen
                    )
                    mutableState.postValue(CmpDataLoaded)
                }
            }
            is UpdateConsentIntent -> {
                // Only legitimate-interest ids are added before re-encoding, so the consent ids
                // already in the sets stay as they are.
                viewModelScope.launch(Dispatchers.IO) {
                    applyLegitimateInterests(intent.gvlBean)
                    generateTcString(
                        intent.gvlBean,
                        intent.consentScreen
                    )
                    mutableState.postValue(CmpDataLoaded)
                }
            }
            is ProcessConsentIntent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Whatever tcString CMPConsentDataProcessor holds at this point is sent. Run Save or
                    // Update first so it reflects the current choices.
                    val gdprConsent = buildGdprConsent(
                        CMPConsentDataProcessor.companion.instance.tcString,
                        intent.gvlBean,
                        intent.actionType
                    )
                    // Close is posted only after sendConsent returns; if it throws, the screen
                    // stays open.
                    events.sendConsent(gdprConsent)
                    // With postValue, if the view has not yet handled an earlier posted state,
                    // LiveData delivers only the latest, so Close can replace a pending
                    // CmpDataLoaded.
                    mutableState.postValue(Close)
                }
            }
            is ShowLoadingIntent -> {
                mutableState.setValue(ShowLoading)
            }
            is HideLayoutIntent -> {
                mutableState.setValue(HideLayout)
            }
            is ShowCmpLoadFailedIntent -> {
                mutableState.setValue(
                    ShowCmpLoadFaild(intent.error)
                )
            }
            is ShowMainIntent -> {
                mutableState.setValue(ShowMain(intent.content))
            }
            is CloseIntent -> {
                mutableState.setValue(Close)
            }
            is LoadCmpPrivacyAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Stored consent is loaded into the singleton before it is checked.
                    val processor = CMPConsentDataProcessor.companion.instance
                    processor.loadConsentFromLocal()
                    // != true treats a null check result as valid and a null configParams or
                    // showPopForce as not forced; e.g. isConsentStringInvalid() = false with
                    // configParams = null posts ShowEmptyLayout, while showPopForce = true always
                    // takes the else branch.
                    if (processor.isConsentStringInvalid() != true && intent.configParams?.showPopForce != true) {
                        mutableState.postValue(ShowEmptyLayout)
                    } else {
                        // The campaign comes only from the consent platform's host, a hidden
                        // address whose client stays out of this build: the load ends failed.
                        mutableState.postValue(ShowCmpLoadFaild(CMPErrorCode.ERROR_NETWORk))
                    }
                }
            }
            is FirstButtonAction -> sendChoice(intent.gvlBean, intent.consentScreen, ActionType.ACCEPT_ALL) {
                applyConsentFilter(it)
            }
            is ConsentPageAction -> sendChoice(intent.gvlBean, intent.consentScreen, ActionType.REJECT) {
                rejectAll(it)
            }
            is SecondButtonAction -> sendChoice(intent.gvlBean, intent.consentScreen, ActionType.SAVE_AND_EXIT) {}
            is ConsentRequest -> if (intent.saveChoices) {
                sendChoice(intent.gvlBean, intent.consentScreen, ActionType.SAVE_AND_EXIT) {}
            } else {
                sendChoice(intent.gvlBean, intent.consentScreen, ActionType.REJECT) { rejectAll(it) }
            }
            is ConsentAction -> {
                // DISMISS: the screen went away.
                mutableState.setValue(HideLayout)
            }
            is DefaultProvider -> mutableState.setValue(ShowSettingAlert)
            is DefaultInstance2 -> mutableState.setValue(VendorsListState)
            is DefaultInstance -> mutableState.setValue(ShowDefaultAlert)
            is JumpBeanHolder -> mutableState.setValue(PrivacyClickState(intent.jumpBean))
            is SecondJumpAction -> mutableState.setValue(TermsClickState(intent.jumpBean))
            is VendorsListState, is ThirdVendorsState, is VendorSelectedState, is IllustrationState,
            is DefaultPolicy, is PurposeDetailState -> mutableState.setValue(intent)
        }
    }

    /**
     * Keeps the user's choice in CMPConsentDataProcessor, encodes and stores the TC string, then
     * sends it with the action (ProcessConsentIntent), which closes the screen.
     */
    private fun sendChoice(gvlBean: GvlBean?, consentScreen: Int, actionType: ActionType, keep: (GvlBean?) -> Unit) {
        // All steps run in order in one IO coroutine, so ProcessConsentIntent reads the string
        // generateTcString has just stored on the singleton.
        viewModelScope.launch(Dispatchers.IO) {
            keep(gvlBean)
            generateTcString(gvlBean, consentScreen)
            // If keep or generateTcString throws (e.g. a null gvlBean), the coroutine stops before
            // this point: nothing is saved and no consent event is sent. Below API O
            // generateTcString returns early, so the string saved and sent is the previous one.
            CMPConsentDataProcessor.companion.instance.saveConsentDataToLocal()
            // Re-enters dispatch off the main thread; the ProcessConsentIntent branch only
            // launches a coroutine and posts, so no setValue runs on this thread.
            dispatch(ProcessConsentIntent(gvlBean, actionType))
        }
    }

    /** Drops every consent kept so far; only the legitimate interests stay. */
    private fun rejectAll(gvlBean: GvlBean?) {
        CMPConsentDataProcessor.companion.instance.clearConsentList()
        // Legitimate interests are added after the clear, so the string built from a reject still
        // carries them.
        applyLegitimateInterests(gvlBean)
    }

    /**
     * Builds a TCF v2 TC string from the id sets held by CMPConsentDataProcessor and stores it in
     * CMPConsentDataProcessor.tcString. gvlBean must be non-null with tcfPolicyVersion and
     * vendorListVersion set, or the !! below throws inside the coroutine and tcString keeps its
     * old value.
     */
    private fun generateTcString(
        gvlBean: GvlBean?,
        consentScreen: Int,
    ) {
        // The java.time calls below need API 26; on older devices tcString keeps its previous
        // value and the consent create time is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Set before the !! checks, so the create time moves to now even when the call then
        // throws; it holds the exact current millis, unlike the day-rounded times written into the
        // string.
        CMPConsentDataProcessor.companion.instance.setConsentCreateTime(System.currentTimeMillis())
        val consentManager =
            CMPConsentDataProcessor.companion.instance
        val appContext: Context = GlobalContext.appContext
        var currentLanguage: String

        // A failure while reading the locale falls back to an empty language instead of aborting
        // the encode.
        try {
            currentLanguage =
                appContext.resources.configuration.locale.language
        } catch (e: Exception) {
            e.printStackTrace()
            currentLanguage = ""
        }

        val tcfPolicyVersion: Int = gvlBean?.tcfPolicyVersion!!
        val vendorListVersion: Int = gvlBean.vendorListVersion!!
        // Each set is copied with toList, so the bit sets are built from a copy taken here and
        // later changes to the sets don't reach this string.
        val purposeConsent = CMPConsentDataProcessor.companion.instance.purposeConsentIds.toList()
        val purposeLi = CMPConsentDataProcessor.companion.instance.purposeLiIds.toList()
        val customPurposeConsent = CMPConsentDataProcessor.companion.instance.customPurposeConsentIds.toList()
        val customPurposeLi = CMPConsentDataProcessor.companion.instance.customPurposeLiIds.toList()
        val featureConsent = CMPConsentDataProcessor.companion.instance.specialFeatureConsentIds.toList()
        val vendorConsent = CMPConsentDataProcessor.companion.instance.vendorConsentIds.toList()
        val vendorLi = CMPConsentDataProcessor.companion.instance.vendorLiIds.toList()
        // Every vendor in allVendorIdList is marked disclosed, whether or not it has consent or
        // legitimate interest.
        val allVendorIds = gvlBean.allVendorIdList
        // 未配置cmpId时使用默认值
        if (CmpConfig.cmpId == null) {
            Logger.d("ConsentUtils", "generateTCString cmpId is null use default")
            // The default is written back into CmpConfig, so later calls see a non-null cmpId and
            // skip this branch.
            CmpConfig.cmpId = 493
        }
        val offset = ZoneOffset.UTC
        // 创建与更新时间均取当天UTC零点
        val userAgreedTime = LocalDate.now(offset).atStartOfDay(offset).toInstant()
        val coreDataBuilder = TcStringBuilder()
        coreDataBuilder.version = 2
        coreDataBuilder.created = userAgreedTime
        coreDataBuilder.lastUpdated = userAgreedTime
        coreDataBuilder.cmpId = CmpConfig.cmpId!!
        coreDataBuilder.cmpVersion = 1
        coreDataBuilder.consentScreen = consentScreen
        coreDataBuilder.consentLanguage =
            TcStringBuilder.normalizeCode(currentLanguage, TcFieldDef.CORE_CONSENT_LANGUAGE)
        coreDataBuilder.vendorListVersion = vendorListVersion
        coreDataBuilder.tcfPolicyVersion = tcfPolicyVersion
        // The string is marked service-specific, and publisherCc below is a fixed code, not taken
        // from the device locale.
        coreDataBuilder.isServiceSpecific = true
        val purposesConsentBuilder = coreDataBuilder.purposesConsent
        purposesConsentBuilder.addAll(
            IntBitSet.of(
                purposeConsent
            )
        )
        coreDataBuilder.purposesLiTransparency.addAll(
            IntBitSet.of(
                purposeLi
            )
        )
        coreDataBuilder.customPurposesConsent.addAll(
            IntBitSet.of(
                customPurposeConsent
            )
        )
        coreDataBuilder.customPurposesLiTransparency.addAll(
            IntBitSet.of(
                customPurposeLi
            )
        )
        coreDataBuilder.specialFeatureOptIns.addAll(
            IntBitSet.of(
                featureConsent
            )
        )
        coreDataBuilder.publisherCc =
            TcStringBuilder.normalizeCode("HK", TcFieldDef.CORE_PUBLISHER_CC)
        val vendorConsentBuilder = coreDataBuilder.vendorConsent
        vendorConsentBuilder.addAll(
            IntBitSet.of(
                vendorConsent
            )
        )
        coreDataBuilder.vendorLegitimateInterest.addAll(
            IntBitSet.of(
                vendorLi
            )
        )
        coreDataBuilder.vendorsDisclosed.addAll(
            IntBitSet.of(
                allVendorIds
            )
        )
        val version = coreDataBuilder.version
        val result: String
        // 时间戳按100毫秒为单位写入
        if (version == 1) {
            if (version != 1) {
                throw IllegalArgumentException("version must be 1: ${coreDataBuilder.version}")
            }
            val created = coreDataBuilder.created
            val lastUpdated = coreDataBuilder.lastUpdated
            val cmpId = coreDataBuilder.cmpId
            val cmpVersion = coreDataBuilder.cmpVersion
            val screen = coreDataBuilder.consentScreen
            val language = coreDataBuilder.consentLanguage
            val listVersion = coreDataBuilder.vendorListVersion
            val purposesAllowed = purposesConsentBuilder.build()
            val vendorsAllowed = vendorConsentBuilder.build()
            val writer = BitEncoder(0)
            writer.write(version.toLong(), TcFieldDef.V1_VERSION)
            writer.write(created.toEpochMilli() / 100L, TcFieldDef.V1_CREATED)
            writer.write(lastUpdated.toEpochMilli() / 100L, TcFieldDef.V1_LAST_UPDATED)
            writer.write(cmpId.toLong(), TcFieldDef.V1_CMP_ID)
            writer.write(cmpVersion.toLong(), TcFieldDef.V1_CMP_VERSION)
            writer.write(screen.toLong(), TcFieldDef.V1_CONSENT_SCREEN)
            writer.writeChars(language)
            writer.write(listVersion.toLong(), TcFieldDef.V1_VENDOR_LIST_VERSION)
            writer.writeBitField(purposesAllowed, TcFieldDef.V1_PURPOSES_ALLOW)
            val vendorField = VendorFieldWriter()
            vendorField.add(vendorsAllowed)
            writer.append(vendorField.build(true))
            result = writer.encode()
        } else {
            // TcStringV2Encoder reads the fields set on coreDataBuilder above, and the core fields
            // are written one after another in TCF v2 core order.
            val encoder = TcStringV2Encoder(coreDataBuilder)
            val coreWriter = BitEncoder(0)
            coreWriter.write(encoder.version.toLong(), TcFieldDef.CORE_VERSION)
            coreWriter.write(encoder.created.toEpochMilli() / 100L, TcFieldDef.CORE_CREATED)
            coreWriter.write(encoder.lastUpdated.toEpochMilli() / 100L, TcFieldDef.CORE_LAST_UPDATED)
            coreWriter.write(encoder.cmpId.toLong(), TcFieldDef.CORE_CMP_ID)
            coreWriter.write(encoder.cmpVersion.toLong(), TcFieldDef.CORE_CMP_VERSION)
            coreWriter.write(encoder.consentScreen.toLong(), TcFieldDef.CORE_CONSENT_SCREEN)
            coreWriter.writeChars(encoder.consentLanguage)
            coreWriter.write(encoder.vendorListVersion.toLong(), TcFieldDef.CORE_VENDOR_LIST_VERSION)
            coreWriter.write(encoder.tcfPolicyVersion.toLong(), TcFieldDef.CORE_TCF_POLICY_VERSION)
            // Then one zero bit: in the TCF v2 core layout this is the UseNonStandardStacks flag,
            // written as false.
            coreWriter.writeBoolean(encoder.isServiceSpecific)
            coreWriter.writeBits(1, 0L)
            // Special features, purpose consent and purpose legitimate-interest bits follow in
            // this order; the layout fixes it, so reordering these lines shifts every later field.
            coreWriter.writeBitField(encoder.specialFeatureOptIns, TcFieldDef.CORE_SPECIAL_FEATURE_OPT_INS)
            coreWriter.writeBitField(encoder.purposesConsent, TcFieldDef.CORE_PURPOSES_CONSENT)
            coreWriter.writeBitField(encoder.purposesLiTransparency, TcFieldDef.CORE_PURPOSES_LI_TRANSPARENCY)
            // Second zero bit, in the PurposeOneTreatment position of the core layout.
            coreWriter.writeBits(1, 0L)
            coreWriter.writeChars(encoder.publisherCc)
            val vendorConsentField = VendorFieldWriter()
            vendorConsentField.add(encoder.vendorConsent)
            // The vendor consent section and then the vendor legitimate-interest section are
            // appended whole, each built by its own VendorFieldWriter.
            coreWriter.append(vendorConsentField.build(false))
            val vendorLiField = VendorFieldWriter()
            vendorLiField.add(encoder.vendorLegitimateInterest)
            coreWriter.append(vendorLiField.build(false))
            val pubRestrictions = encoder.pubRestrictions
            // The count of publisher restrictions is always written; with none it is zero and the
            // core ends after it.
            coreWriter.write(pubRestrictions.size.toLong(), TcFieldDef.CORE_NUM_PUB_RESTRICTION)
            val iterator = pubRestrictions.iterator()
            // 存在发布者限制条目时抛出异常
            if (iterator.hasNext()) {
                throw IllegalStateException("publisher restrictions are not encoded: ${iterator.next()}")
            }
            // The core segment is closed here; the other segments are encoded separately and only
            // joined at the end.
            val coreSegment = coreWriter.encode()
            val disclosedSegment = encoder.encodeSegment(2)
            val allowedSegment = encoder.encodeSegment(3)
            val pubPurposesConsent = encoder.pubPurposesConsent
            val pubPurposesLi = encoder.pubPurposesLiTransparency
            val numCustomPurposes = encoder.numCustomPurposes
            val publisherSegment: String
            // With no publisher purposes and zero custom purposes the publisher segment stays
            // empty and the join leaves it out; e.g. a core C, a disclosed segment D, an empty
            // third segment and a publisher segment P give C.D.P.
            if (pubPurposesConsent.isEmpty() && pubPurposesLi.isEmpty() && numCustomPurposes == 0) {
                publisherSegment = ""
            } else {
                val publisherWriter = BitEncoder(0)
                // Segment type 3 marks the publisher purposes segment of a TCF v2 string.
                publisherWriter.write(3L, TcFieldDef.PPTC_SEGMENT_TYPE)
                publisherWriter.writeBitField(pubPurposesConsent, TcFieldDef.PPTC_PUB_PURPOSES_CONSENT)
                publisherWriter.writeBitField(pubPurposesLi, TcFieldDef.PPTC_PUB_PURPOSES_LI_TRANSPARENCY)
                publisherWriter.write(numCustomPurposes.toLong(), TcFieldDef.PPTC_NUM_CUSTOM_PURPOSES)
                // Both custom purpose fields use exactly numCustomPurposes bits, matching the
                // count written just before them.
                publisherWriter.writeBitFieldOfLength(encoder.customPurposesConsent, numCustomPurposes)
                publisherWriter.writeBitFieldOfLength(encoder.customPurposesLiTransparency, numCustomPurposes)
                publisherSegment = publisherWriter.encode()
            }
            // 各段以"."连接，跳过空段
            result = Stream.of(coreSegment, disclosedSegment, allowedSegment, publisherSegment)
                .filter { !it.isNullOrEmpty() }
                .collect(Collectors.joining("."))
        }
        // The full string goes to the debug log before it replaces the singleton's tcString.
        Logger.d("ConsentUtils", "tcString=$result")
        // Assigned last, so a throw anywhere above leaves the old string for ProcessConsentIntent
        // to send.
        consentManager.tcString = result
    }

    /**
     * The is-check repeats the match in dispatch; any other state passed here is ignored.
     */
    private fun dispatchCmpAction(intent: ConsentState) {
        if (intent is CmpActionIntent) {
            viewModelScope.launch(Dispatchers.IO) {
                events.requestCmp(intent)
            }
        }
    }

    /**
     * Adds legitimate-interest ids only and removes none: a purpose flagged purposeLITansparency
     * goes to the custom set when tclpurpose is true and to the standard set otherwise, and every
     * vendor with at least one legIntPurposes entry joins vendorLiIds. E.g. purposes {id 2, LI
     * true, tclpurpose false} and {id 5, LI true, tclpurpose true} add 2 to purposeLiIds and 5 to
     * customPurposeLiIds. A null id on a matching item throws through !!.
     */
    private fun applyLegitimateInterests(gvlBean: GvlBean?) {
        gvlBean?.purposeList?.forEach { purpose ->
            if (purpose != null) {
                if (purpose.purposeLITansparency == true) {
                    if (purpose.tclpurpose == true) {
                        CMPConsentDataProcessor.companion.instance
                            .addCustomPurposeLiId(purpose.id!!)
                    } else {
                        CMPConsentDataProcessor.companion.instance
                            .addPurposeLiId(purpose.id!!)
                    }
                }
            }
        }
        gvlBean?.allVendorList?.forEach { vendor ->
            if (vendor != null) {
                if (!vendor.legIntPurposes.isNullOrEmpty()) {
                    CMPConsentDataProcessor.companion.instance
                        .addVendorLiId(vendor.id!!)
                }
            }
        }
    }

    /**
     * The parameter named requestId receives the current tcString from ProcessConsentIntent; the
     * action type is also stored on the singleton before the GDPRConsent is built from the three
     * values.
     */
    private fun buildGdprConsent(
        requestId: String?,
        gvlBean: GvlBean?,
        multiRoleConsentLayerType: ActionType?,
    ): GDPRConsent {
        val consentManager = CMPConsentDataProcessor.companion.instance
        consentManager.actionType = multiRoleConsentLayerType
        return GDPRConsent(
            requestId,
            gvlBean,
            multiRoleConsentLayerType
        )
    }

    /**
     * Prunes the CMPConsentDataProcessor id sets to what the campaign's gvlSource lists. It then replaces
     * gvlSource, adds the stored consent that passes the same lists, and finally adds
     * legitimate-interest ids. When campaign, gvlSource or an id list is null, nothing is pruned
     * from that set.
     */
    private fun filterByCampaign(
        campaign: Campaign?,
        consentBean: CmpConsentBean?
    ) {
        val consentManager = CMPConsentDataProcessor.companion.instance
        val filterGvlBean = campaign?.gvlSource
        val vendorLiResult: MutableSet<Int> = consentManager.vendorLiIds
        val vendorResult: MutableSet<Int> = consentManager.vendorConsentIds
        val featureResult: MutableSet<Int> = consentManager.specialFeatureConsentIds
        val customPurposeLiResult: MutableSet<Int> = consentManager.customPurposeLiIds
        val customPurposeResult: MutableSet<Int> = consentManager.customPurposeConsentIds
        val purposeLiResult: MutableSet<Int> = consentManager.purposeLiIds
        // Ids missing from the campaign are gathered into these error sets and removed after each
        // loop, since removing from a set while forEach walks it would throw
        // ConcurrentModificationException.
        val purposeError: MutableSet<Int> = mutableSetOf()
        val purposeLiError: MutableSet<Int> = mutableSetOf()
        val customPurposeError: MutableSet<Int> = mutableSetOf()
        val customPurposeLiError: MutableSet<Int> = mutableSetOf()
        val featureError: MutableSet<Int> = mutableSetOf()
        val vendorError: MutableSet<Int> = mutableSetOf()
        val vendorLiError: MutableSet<Int> = mutableSetOf()
        val purposeResult: MutableSet<Int> = consentManager.purposeConsentIds

        // E.g. purposeConsentIds {1, 2, 7} with purposeIdList [1, 2, 3] logs and drops 7, leaving
        // {1, 2}; a null purposeIdList keeps all three.
        purposeResult.forEach {
            val purposeIdList = filterGvlBean?.purposeIdList
            if (purposeIdList != null && !purposeIdList.contains(it)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local purpose drop purpose=$it"
                )
                purposeError.add(it)
            }
        }
        purposeResult.removeAll(purposeError)
        purposeLiResult.forEach {
            val purposeIdList = filterGvlBean?.purposeIdList
            if (purposeIdList != null && !purposeIdList.contains(it)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local purposeLi drop purposeLi=$it"
                )
                purposeLiError.add(it)
            }
        }
        purposeLiResult.removeAll(purposeLiError)
        customPurposeResult.forEach {
            val purposeIdList = filterGvlBean?.purposeIdList
            if (purposeIdList != null && !purposeIdList.contains(it)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local custom purpose drop purpose=$it"
                )
                customPurposeError.add(it)
            }
        }
        customPurposeResult.removeAll(customPurposeError)
        customPurposeLiResult.forEach {
            val purposeIdList = filterGvlBean?.purposeIdList
            if (purposeIdList != null && !purposeIdList.contains(it)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local custom purposeLi drop purposeLi=$it"
                )
                customPurposeLiError.add(it)
            }
        }
        customPurposeLiResult.removeAll(customPurposeLiError)

        featureResult.forEach {
            val specialFeatureIdList = filterGvlBean?.specialFeatureIdList
            if (specialFeatureIdList != null && !specialFeatureIdList.contains(it)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local specialFeature drop specialFeature=$it"
                )
                featureError.add(it)
            }
        }
        featureResult.removeAll(featureError)

        vendorResult.forEach { vendor ->
            val allVendorIdList = filterGvlBean?.allVendorIdList
            if (allVendorIdList != null && !allVendorIdList.contains(vendor)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local vendor drop vendor=$vendor"
                )
                vendorError.add(vendor)
            }
        }
        vendorResult.removeAll(vendorError)

        vendorLiResult.forEach { vendorLi ->
            val allVendorIdList = filterGvlBean?.allVendorIdList
            if (allVendorIdList != null && !allVendorIdList.contains(vendorLi)) {
                Logger.d(
                    "CMPConsentDataProcessor",
                    "campaign not contain this local vendorLi drop vendorLi=$vendorLi"
                )
                vendorLiError.add(vendorLi)
            }
        }

        vendorLiResult.removeAll(vendorLiError)
        if (campaign?.consentCookieExpiration != null) {
            // 如果指定了过期时长 则本地覆盖原有
            CMPConsentDataProcessor.companion.instance.setExpireTime(campaign.consentCookieExpiration)
        }
        // The campaign's vendor list replaces the stored one before stored consent is added back;
        // a null campaign passes null here.
        CMPConsentDataProcessor.companion.instance.setGvlBean(campaign?.gvlSource)
        // Stored consent that the campaign lists is added back, then legitimate interests;
        // continuing the example above, stored purposesConsent [3, 9] adds 3, giving {1, 2, 3},
        // while 9 is logged and dropped.
        filterConsentData(consentBean?.data, campaign?.gvlSource)
        applyLegitimateInterests(campaign?.gvlSource)
    }

    /**
     * Adds each non-null stored id that the matching list of filterGvlBean contains and logs the
     * rest. Unlike the pruning in filterByCampaign, a null filterGvlBean or a null list here drops
     * every stored id of that kind instead of keeping it.
     */
    private fun filterConsentData(
        consentData: ConsentData?,
        filterGvlBean: GvlBean?,
    ) {
        if (!consentData?.consentJson?.purposesConsent.isNullOrEmpty()) {
            consentData?.consentJson?.purposesConsent?.forEach {
                if (it != null) {
                    if (filterGvlBean?.purposeIdList != null && filterGvlBean.purposeIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addPurposeConsentId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this purpose drop purpose=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.purposesLITransparency.isNullOrEmpty()) {
            consentData?.consentJson?.purposesLITransparency?.forEach {
                if (it != null) {
                    if (filterGvlBean?.purposeIdList != null && filterGvlBean.purposeIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addPurposeLiId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this purposesLI drop purposesLI=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.customPurposesConsent.isNullOrEmpty()) {
            consentData?.consentJson?.customPurposesConsent?.forEach {
                if (it != null) {
                    if (filterGvlBean?.purposeIdList != null && filterGvlBean.purposeIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addCustomPurposeConsentId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this custom purpose drop purpose=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.customPurposesLITransparency.isNullOrEmpty()) {
            consentData?.consentJson?.customPurposesLITransparency?.forEach {
                if (it != null) {
                    if (filterGvlBean?.purposeIdList != null && filterGvlBean.purposeIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addCustomPurposeLiId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this custom purposesLI drop purposesLI=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.specialFeatureOptIns.isNullOrEmpty()) {
            consentData?.consentJson?.specialFeatureOptIns?.forEach {
                if (it != null) {
                    if (filterGvlBean?.specialFeatureIdList != null && filterGvlBean.specialFeatureIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addSpecialFeatureConsentId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this specialFeature drop specialFeature=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.vendorsConsent.isNullOrEmpty()) {
            consentData?.consentJson?.vendorsConsent?.forEach {
                if (it != null) {
                    if (filterGvlBean?.allVendorIdList != null && filterGvlBean.allVendorIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addVendorConsentId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this vendor drop vendor=$it"
                        )
                    }
                }
            }
        }
        if (!consentData?.consentJson?.vendorLegitimateInterest.isNullOrEmpty()) {
            consentData?.consentJson?.vendorLegitimateInterest?.forEach {
                if (it != null) {
                    if (filterGvlBean?.allVendorIdList != null && filterGvlBean.allVendorIdList!!.contains(
                            it
                        )
                    ) {
                        CMPConsentDataProcessor.companion.instance.addVendorLiId(it)
                    } else {
                        Logger.d(
                            "CMPViewModel",
                            "campaign not contain this vendorLi drop vendorLi=$it"
                        )
                    }
                }
            }
        }

    }


    /**
     * Adds ids for the choices a GvlBean marks and never removes any: a purpose goes to consent
     * when purposeConsent is true and to legitimate interest when purposeLITansparency is true,
     * each into the custom set when tclpurpose is true. A null id on any item it adds throws
     * through !!.
     */
    private fun applyConsentFilter(consentFilter: GvlBean?) {
        val consentManager = CMPConsentDataProcessor.companion.instance
        consentFilter?.purposeList?.forEach { purpose ->
            if (purpose != null) {
                if (purpose.purposeConsent == true) {
                    if (purpose.tclpurpose == true) {
                        consentManager.addCustomPurposeConsentId(purpose.id!!)
                    } else {
                        consentManager.addPurposeConsentId(purpose.id!!)
                    }
                }
                if (purpose.purposeLITansparency == true) {
                    if (purpose.tclpurpose == true) {
                        consentManager.addCustomPurposeLiId(purpose.id!!)
                    } else {
                        consentManager.addPurposeLiId(purpose.id!!)
                    }
                }
            }
        }
        // Every non-null special feature is opted in; no per-feature flag is read.
        consentFilter?.specialFeatureList?.forEach { speature ->
            if (speature != null) {
                CMPConsentDataProcessor.companion.instance
                    .addSpecialFeatureConsentId(speature.id!!)
            }
        }
        // A vendor gets consent when its purposes list is non-empty and legitimate interest when
        // legIntPurposes is non-empty; e.g. purposes [1] with an empty legIntPurposes adds it to
        // vendorConsentIds only.
        consentFilter?.allVendorList?.forEach { vendor ->
            if (vendor != null) {
                if (!vendor.purposes.isNullOrEmpty()) {
                    CMPConsentDataProcessor.companion.instance
                        .addVendorConsentId(vendor.id!!)
                }
                if (!vendor.legIntPurposes.isNullOrEmpty()) {
                    CMPConsentDataProcessor.companion.instance
                        .addVendorLiId(vendor.id!!)
                }
            }
        }
    }
}
