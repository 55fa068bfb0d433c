package com.ralsadex.voice

import android.Manifest
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity
import com.ralsadex.ff.component.utils.common.NetworkUtils
import unnamed.ActionRunnable2
import unnamed.BrowsePageHelper
import unnamed.DimenResolver
import unnamed.ErrorDialog
import unnamed.KeywordFormatter
import unnamed.ListeningDialog
import unnamed.LogUtil
import unnamed.FirebaseAnalyticsHelper
import unnamed.SearchCallback

class VoiceSearchHelper : RecognitionListener, LifecycleObserver,
        DialogInterface.OnKeyListener {
    private var activity: SearchForKeywordActivity
    private var lifecycleOwner: SearchForKeywordActivity
    private var speechRecognizer: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    private var listeningDialog: ListeningDialog? = null
    private var errorDialog: ErrorDialog? = null
    private var isFinished = false

    constructor(activity: SearchForKeywordActivity, lifecycleOwner: SearchForKeywordActivity) {
        this.activity = activity
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        listeningDialog = ListeningDialog(activity)
        errorDialog = ErrorDialog(activity)
        errorDialog!!.setOnKeyListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isFinished = true
        stopRecognition()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        isFinished = true
        stopRecognition()
        speechRecognizer?.setRecognitionListener(null)
        speechRecognizer?.destroy()
        speechRecognizer = null
        lifecycleOwner.lifecycle.removeObserver(this)
        Log.d(NAME, "mSpeechRecognizer has been released!")
    }

    /**
     * 开始录制
     */
    fun startVoiceSearch() {
        val permission = Manifest.permission.RECORD_AUDIO
        val checkPermission = ContextCompat.checkSelfPermission(activity, permission)
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            //开始识别麦克风
            isFinished = false
            if (!startListening()) {
                val activities = activity.packageManager
                        .queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
                if (activities.size == 0) { // Show no Voice Install tips
                    isFinished = false
                    val builder = AlertDialog.Builder(activity).setTitle("PelreVio")
                    builder.setMessage("Voice search not found")
                    builder.setNeutralButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    // locate google app package name
                    val service = activity.getSystemService(Context.UI_MODE_SERVICE)
                    val isTv = (service as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                    val googleSearchPackageName =
                            if (isTv) "com.google.android.katniss" else "com.google.android.googlequicksearchbox"
                    // market link
                    val googleAppIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$googleSearchPackageName")
                    )
                    // check the market exists
                    val resolveInfoList =
                            activity.packageManager.queryIntentActivities(googleAppIntent, 0)
                    if (resolveInfoList.size > 0) {
                        // set the positive action into the market
                        builder.setPositiveButton("Find in applications store") { _, _ -> activity.startActivity(googleAppIntent) }
                    }
                    builder.create().show()
                }
            }
        } else { //没有录音权限
            activity.requestPermissions(arrayOf(permission), 10066)
        }
    }

    /**
     * 开始识别
     */
    fun startListening(): Boolean {
        val voiceRecognitionService = Settings.Secure.getString(
                activity.contentResolver, "voice_recognition_service"
        )
        Log.d(NAME, "voice_recognition_service : $voiceRecognitionService")
        if (TextUtils.isEmpty(voiceRecognitionService)) {
            return false
        }
        val serviceComponent =
                if (voiceRecognitionService != null) ComponentName.unflattenFromString(
                        voiceRecognitionService
                ) else null
        if (serviceComponent == null) {
            Log.d(NAME, "voice_recognition_service component == null")
            return false
        }
        Log.d(NAME, "serviceComponent : " + serviceComponent.toShortString())
        val intent = Intent("android.speech.RecognitionService")
        val services = activity.packageManager.queryIntentServices(
                intent, PackageManager.MATCH_ALL
        )
        return if (services.isNotEmpty()) {
            var system = false
            var component: ComponentName? = null
            for (r in services) {
                Log.d(NAME, r.serviceInfo.packageName + "," + r.serviceInfo.name)
                if (r.serviceInfo.packageName == serviceComponent.packageName) {
                    system = true
                    break
                }
                component = ComponentName(r.serviceInfo.packageName, r.serviceInfo.name)
            }
            if (speechRecognizer != null) {
                if (errorDialog?.isShowing == true) {
                    errorDialog?.dismiss()
                }
                speechRecognizer?.startListening(recognizerIntent)
                listeningDialog?.show()
                Log.d(NAME, "recognition startListening")
            } else {
                Log.d(NAME, "isRecognitionAvailable: " + SpeechRecognizer.isRecognitionAvailable(activity))
                if (system) {
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
                    speechRecognizer?.setRecognitionListener(this)
                } else {
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity, component)
                    speechRecognizer?.setRecognitionListener(this)
                }
                if (recognizerIntent == null) {
                    recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(
                                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                    recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                    recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
                }
                if (errorDialog?.isShowing == true) {
                    errorDialog?.dismiss()
                }
                speechRecognizer?.startListening(recognizerIntent)
                listeningDialog?.show()
            }
            true
        } else {
            Log.d(NAME, "No recognition services installed")
            false
        }
    }

    fun stopRecognition() {
        listeningDialog?.dismiss()
        errorDialog?.dismiss()
        speechRecognizer?.stopListening()
        speechRecognizer?.cancel()
        Log.d(NAME, "mSpeechRecognizer has been stop!")
    }

    override fun onReadyForSpeech(params: Bundle) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray) {}
    override fun onEndOfSpeech() {
        Log.d(NAME, "onEndOfSpeech ****")
    }

    override fun onError(error: Int) { //识别错误
        Log.d(NAME, "onError **** $error ,isFinish =  $isFinished")
        val listeningDialog = this.listeningDialog
        if (isFinished) {
            if (listeningDialog != null && listeningDialog.isShowing) {
                listeningDialog.dismiss()
            }
        } else {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_VOICE_SEARCH_FAILURE")
            val errorDialog = this.errorDialog
            if (NetworkUtils.isConnected() && (error != 1) && (error != 2)) {
                listeningDialog?.dismiss()
                if (errorDialog != null) {
                    errorDialog.show()
                    errorDialog.animationView?.setAnimation(R.raw.voice_error)
                    errorDialog.titleView?.text =
                            errorDialog.context.getString(R.string.portal_home_voice_listening_error)
                    if (errorDialog.errorText == null) {
                        val textDescription =
                                errorDialog.context.getString(R.string.portal_home_voice_listening_error_description)
                        errorDialog.errorText = SpannableString(textDescription)
                        var drawable =
                                ContextCompat.getDrawable(errorDialog.context, R.drawable.icon_ok)
                        drawable?.setBounds(
                                0, 0,
                                DimenResolver.pixelSize(R.dimen.dimen_40),
                                DimenResolver.pixelSize(R.dimen.dimen_40)
                        )
                        val startOk: Int = textDescription.indexOf("\$\$\$\$")
                        errorDialog.errorText
                                ?.setSpan(if (drawable != null) ImageSpan(drawable, 0) else null,
                                        startOk, startOk + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        drawable = ContextCompat.getDrawable(errorDialog.context, R.drawable.icon_back)
                        drawable?.setBounds(
                                0, 0,
                                DimenResolver.pixelSize(R.dimen.dimen_40),
                                DimenResolver.pixelSize(R.dimen.dimen_40)
                        )
                        val startBack: Int = textDescription.indexOf("****")
                        errorDialog.errorText
                                ?.setSpan(if (drawable != null) ImageSpan(drawable, 0) else null,
                                        startBack, startBack + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    errorDialog.messageView?.text = errorDialog.errorText
                    errorDialog.messageView?.contentDescription =
                            errorDialog.context.getString(R.string.talkback_listen_error_description)
                    errorDialog.messageView?.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                listeningDialog?.dismiss()
                if (errorDialog != null) {
                    errorDialog.show()
                    errorDialog.animationView?.setAnimation(R.raw.network_error)
                    errorDialog.titleView?.text =
                            errorDialog.context.getString(R.string.portal_home_voice_listening_net_error)
                    if (errorDialog.networkErrorText == null) {
                        val textDescription =
                                errorDialog.context.getString(R.string.portal_home_voice_listening_net_error_description)
                        errorDialog.networkErrorText = SpannableString(textDescription)
                        val drawable =
                                ContextCompat.getDrawable(errorDialog.context, R.drawable.icon_ok)
                        drawable?.setBounds(
                                0, 0,
                                DimenResolver.pixelSize(R.dimen.dimen_40),
                                DimenResolver.pixelSize(R.dimen.dimen_40)
                        )
                        val start: Int = textDescription.indexOf("\$\$\$\$")
                        errorDialog.networkErrorText
                                ?.setSpan(if (drawable != null) ImageSpan(drawable, 0) else null,
                                        start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    errorDialog.messageView?.text = errorDialog.networkErrorText
                    errorDialog.messageView?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        LogUtil.logDebugInt(eventType, "onEvent **** ", NAME)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val array = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        Log.d(NAME, "onPartialResults **** $array")
    }

    override fun onResults(results: Bundle?) { //识别结果
        Log.d(NAME, "onResults **** $results")
        val array = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val word = array?.firstOrNull()
        listeningDialog?.dismiss()
        if (word != null) {
            val query = KeywordFormatter.getInstance().format(word)
            val searchAction = ActionRunnable2(query, 1)
            BrowsePageHelper.guardWebsiteAccess(query, SearchCallback(0, query, searchAction))
        }
    }

    override fun onKey(
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent?
    ): Boolean {
        if (errorDialog?.isShowing == true && keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
            //重新说话
            startListening()
        }
        return false
    }

    companion object {
        private val NAME = VoiceSearchHelper::class.java.simpleName
    }
}
