package com.ralsadex.browser.portal.home.activity

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralsadex.browser.R
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.AccessibilityState
import unnamed.ActivityLauncher
import unnamed.AppCore
import unnamed.BrowsePageHelper
import unnamed.ColorResolver
import unnamed.DeviceUtils
import unnamed.ErrorLogger4
import unnamed.MultiRoleHolder
import unnamed.PortalHomeStartActivityBinding
import unnamed.RemoveClassNameAccessibilityDelegate
import unnamed.ServiceLocator2
import unnamed.ServiceLocator3
import unnamed.StartHandler

/**
 * 欢迎页。展示用户协议、隐私政策等信息，点击开始按钮后进入浏览器主页。
 */
class StartActivity : MvvmBaseActivity<PortalHomeStartActivityBinding, BaseViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    companion object {
        const val TAG = "StartActivity"
    }

    // 用于检测视频是否正常播放
    private var mCheckPlayingThread: Thread? = null

    // 标识页面是否销毁，取消检测视频播放
    @Volatile
    private var mIsDestroyed = false

    // 用于标识隐私政策与用户协议的顺序
    private var mIsTermsBeforePrivacy: Boolean = true


    /**
     * 中间层API，用于获取用户协议、隐私政策等。
     */

    private val mMiddleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.get(MiddleWareApi::class.java)
    }


    /**
     * 处理视频播放检测及返回键消息的Handler。
     */

    private val mHandler: StartHandler by lazy {
        StartHandler(this)
    }

    /**
     * 用于检测视频是否正常播放的Runnable，在视频开始渲染后启动。播放位置超过800毫秒后通知Handler。
     */

    private val mCheckPlayingRunnable = Runnable {
        // Runs on its own thread and polls every 50 ms until playback passes 800 ms. It then posts
        // message 0 to the handler with a 10 ms delay and exits. The volatile flag lets onDestroy
        // stop the loop even when no interrupt reaches it.
        while (!mIsDestroyed && !Thread.currentThread().isInterrupted) {
            try {
                if (mBinding.videoView.getCurrentPosition() <= 800) {
                    Thread.sleep(50)
                } else {
                    mHandler.sendEmptyMessageDelayed(0, 10)
                    break
                }
            } catch (interruptedException: InterruptedException) {
                // Thread.sleep clears the interrupt flag when it throws, so the flag is set again
                // here. Without this the loop condition would never see the interrupt and the loop
                // would keep polling.
                Thread.currentThread().interrupt()
            } catch (exception: Exception) {
                ErrorLogger4.log("mCheckPlayingRunnable*** ", exception)
            }
        }
    }


    private val mCoroutineExceptionHandler by lazy {
        // 忽略协程异常
        CoroutineExceptionHandler { _, _ -> }
    }

    private val mRemoveClassNameAccessibilityDelegate = RemoveClassNameAccessibilityDelegate()

    /**
     * 初始化隐私政策文本。
     */
    private fun setTclPrivacyText() {
        val termsName = getString(R.string.portal_home_legal_terms)
        val privacyName = getString(R.string.portal_home_start_privacy)
        val tclPrivacy = getString(R.string.portal_start_privacy_start)

        // 处理字符串拼接。隐私协议为{terms}和{privacy}的拼接，需要注意privacy和terms的顺序。
        try {
            // If either placeholder is missing, indexOf gives -1 and a substring call below
            // throws. The catch then logs it and leaves the layout's own texts in place.
            val termsIndex = tclPrivacy.indexOf("{terms}")
            val privacyIndex = tclPrivacy.indexOf("{privacy}")
            // termsLink always carries whichever name comes first in the sentence, and privacyLink
            // the second. The flag records which case applies so onClick can open the matching
            // URL.
            if (termsIndex < privacyIndex) {
                mIsTermsBeforePrivacy = true
                mBinding.termsPrefixText.setText(
                    tclPrivacy.substring(
                        0,
                        termsIndex
                    )
                )
                mBinding.termsLink.setText(termsName)
                mBinding.termsMiddleText.setText(
                    tclPrivacy.substring(
                        termsIndex + 7,
                        privacyIndex
                    )
                )
                mBinding.privacyLink.setText(privacyName)
                // 9 is the length of "{privacy}". In the same example this is substring(18), which
                // is "C".
                mBinding.termsSuffixText.setText(tclPrivacy.substring(privacyIndex + 9))
            } else {
                mIsTermsBeforePrivacy = false
                mBinding.termsPrefixText.setText(
                    tclPrivacy.substring(
                        0,
                        privacyIndex
                    )
                )
                mBinding.termsLink.setText(privacyName)
                mBinding.termsMiddleText.setText(
                    tclPrivacy.substring(
                        privacyIndex + 9,
                        termsIndex
                    )
                )
                mBinding.privacyLink.setText(termsName)
                mBinding.termsSuffixText.setText(tclPrivacy.substring(termsIndex + 7))
            }
        } catch (exception: Exception) {
            ErrorLogger4.log("setTclPrivacyText*** ", exception)
        }
        mBinding.termsLink.setOnClickListener(this)
        mBinding.privacyLink.setOnClickListener(this)
        mBinding.reportLink.setOnClickListener(this)

        mBinding.reportCheckBox.setOnCheckedChangeListener(this)
        setViewJustTalkContent(mBinding.reportCheckBox)

        try {
            // limit = 2 splits only at the first "{uep}". "A{uep}B" gives ["A", "B"]. Without the
            // placeholder the whole string becomes the prefix and the suffix is empty.
            val improvement = getString(R.string.portal_start_improvement_tips)
                .split("{uep}", limit = 2)

            val start = if (improvement.isNotEmpty()) improvement[0] else ""
            val link = getString(R.string.portal_home_setting_user_experience_improvement)
            val end = if (1 < improvement.size) improvement[1] else ""

            mBinding.improvementPrefix.text = start
            mBinding.reportLink.text = link
            mBinding.improvementSuffix.text = end
            //配置 contentDescription

            mBinding.reportLink.contentDescription = start + link + end
        } catch (e: Exception) {
            ErrorLogger4.log("UXP fireBasePrivacy*** ", e)
        }

        // 设置多选框
        mBinding.reportCheckBox.isChecked = !mMiddleWareApi.isReportForbidByDefault()

        // 支持Html超链点击
        mBinding.improvementPrefix.movementMethod = LinkMovementMethod.getInstance()

        mBinding.termsLink.setOnFocusChangeListener(this)
        mBinding.privacyLink.setOnFocusChangeListener(this)
        mBinding.reportLink.setOnFocusChangeListener(this)

    }

    private fun setViewJustTalkContent(view: View?) {
        // 设置去除类名的无障碍代理
        view?.setAccessibilityDelegate(mRemoveClassNameAccessibilityDelegate)
    }

    /**
     * 初始化视图。点击开始按钮后跳转浏览器主页。
     */
    private fun initView() {
        mBinding.startButton.setOnClickListener(this)
        setViewJustTalkContent(mBinding.startButton)
        mBinding.startButton.setContentDescription(getString(R.string.talkback_start_page_start_button))
        mBinding.welcomeIcon.setImageResource(R.drawable.icon_welcome)

        setTclPrivacyText()
    }

    /**
     * 设置播放的视频资源及监听。
     */
    private fun initPlayer() {
        mBinding.videoView.isEnabled = false
        val uri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.portal_theme_background_base)
        mBinding.videoView.setVideoURI(uri)
        mBinding.videoView.setOnPreparedListener { mediaPlayer ->
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
        }
        mBinding.videoView.setOnInfoListener(MediaPlayer.OnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                startCheckPlayingThread()
            }
            // Returning false leaves the info event unhandled for other listeners.
            false
        })
    }

    /**
     * 初始化视频背景或者图片背景。
     */
    private fun initBackground(){
        var score = -1.0
        try {
            // Any failure leaves score at -1, which selects the static background.
            score = DeviceUtils.getRegionScore("GB")
        } catch (e: Exception) {
        }

        // A score of 2 or more shows the looping video. Anything lower uses only the drawable
        // background.
        if (score >= 2) {
            mBinding.videoView.visibility = View.VISIBLE
            initPlayer()
        } else {
            mBinding.backgroundView.setBackgroundResource(R.drawable.portal_theme_background)
        }
    }

    /**
     * 将文本中第一个可点击链接设为选中状态。
     */
    private fun setFirstSpanSelected(textView: TextView) {
        // The text must be a SpannableString, otherwise this cast throws. Text without
        // ClickableSpans is left unchanged.
        val spannable = textView.text as SpannableString
        val spans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
        if (spans.isEmpty()) return

        Selection.setSelection(
            spannable,
            spannable.getSpanStart(spans[0]),
            spannable.getSpanEnd(spans[0])
        )
    }


    /**
     * 开始检测视频播放是否正常。
     */
    private fun startCheckPlayingThread() {
        // Only one checker thread runs at a time. A repeated rendering-start event while the
        // checker is alive does nothing.
        if (mCheckPlayingThread != null && mCheckPlayingThread!!.isAlive) {
            return  // no need to start new Thread
        }
        mCheckPlayingThread = Thread(mCheckPlayingRunnable)
        mCheckPlayingThread!!.start()
    }

    override fun onDestroy() {
        // The flag is set before the interrupt so the checker stops whether or not it is sleeping
        // at that moment.
        mIsDestroyed = true
        mCheckPlayingThread?.interrupt()
        mCheckPlayingThread = null
        // Drops the pending delayed messages 0 and 1 so the handler gets nothing after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
        // Any exception from stopPlayback goes to the handler that ignores it.
        lifecycle.coroutineScope.launch(mCoroutineExceptionHandler) {
            mBinding.videoView.stopPlayback()
        }
        super.onDestroy()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initBackground()
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.portal_home_start_activity
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun onResume() {
        super.onResume()
        if (mBinding.videoView.visibility == View.VISIBLE) {
            mBinding.videoView.setBackgroundResource(R.drawable.portal_theme_background)
        }
        mBinding.startButton.requestFocus()

        val isFireBasePrivacySwitchOn = AppCore.open(application, "recommend")
            .getString("fire_base_report_event") == "on"
        // This can also fire onCheckedChanged. That rewrites "personalized_recommend_setting" and
        // both "recommend" keys from the stored value.
        mBinding.reportCheckBox.isChecked = isFireBasePrivacySwitchOn
        AppCore.open(application, "sp_setting").putBoolean(
            "personalized_recommend_setting",
            isFireBasePrivacySwitchOn
        )
    }

    override fun onClick(v: View) {
        if (v == mBinding.startButton) {
            // "usedBefore" is stored and usage is enabled before this page closes.
            ActivityLauncher.start(MainPageActivity::class.java)
            AppCore.open(
                applicationContext,
                "explorer_oversea"
            ).putBoolean("usedBefore", true)
            ServiceLocator2.getInstance().accountManager.setAcceptCookies(true)

            MultiRoleHolder.getInstance().logEvent(
                "CLICK_GET_STARTED_BTN"
            )
            finish()
        } else if (v == mBinding.termsLink) {
            // termsLink opens the URL that matches the name it was given in setTclPrivacyText.
            if (mIsTermsBeforePrivacy) {
                BrowsePageHelper.openBrowsePage2(
                    mMiddleWareApi.getTermsUrl(),
                    TAG,
                    true
                )
            } else {
                BrowsePageHelper.openBrowsePage2(
                    mMiddleWareApi.getNoticeUrl(),
                    TAG,
                    true
                )
            }
        } else if (v == mBinding.privacyLink) {
            if (mIsTermsBeforePrivacy) {
                BrowsePageHelper.openBrowsePage2(
                    mMiddleWareApi.getNoticeUrl(),
                    TAG,
                    true
                )
            } else {
                BrowsePageHelper.openBrowsePage2(
                    mMiddleWareApi.getTermsUrl(),
                    TAG,
                    true
                )
            }
        } else if (v == mBinding.reportLink) {
            ActivityLauncher.start(ImprovementActivity::class.java)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppCore.open(application, "sp_setting").putBoolean(
            "personalized_recommend_setting",
            isChecked
        )

        // After this, "ad_tracking_switch" always holds the opposite of "fire_base_report_event".
        if (isChecked) {
            AppCore.open(this, "recommend")
                .putString("fire_base_report_event", "on")
            AppCore.open(this, "recommend")
                .putString("ad_tracking_switch", "off")
            // The description reads the whole improvement sentence followed by the checked or
            // unchecked state.
            mBinding.reportCheckBox.contentDescription =
                "" + mBinding.improvementPrefix.text +
                        mBinding.reportLink.text +
                        mBinding.improvementSuffix.text + getString(R.string.talkback_checkbox_checked_report)
        } else {
            AppCore.open(this, "recommend")
                .putString("fire_base_report_event", "off")
            AppCore.open(this, "recommend")
                .putString("ad_tracking_switch", "on")
            mBinding.reportCheckBox.contentDescription =
                "" + mBinding.improvementPrefix.text +
                        mBinding.reportLink.text +
                        mBinding.improvementSuffix.text + getString(R.string.talkback_checkbox_unchecked_report)
        }

        // The selected event is sent only when accessibility is on, so the new description is
        // announced.
        if (AccessibilityState.isEnabled) {
            mBinding.reportCheckBox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                ActivityLauncher.back()
                // Message 1 reaches the handler 50 ms after the back action.
                mHandler.sendEmptyMessageDelayed(1, 50)

            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Down moves focus explicitly: from privacyLink to the checkbox and from the start
                // button to termsLink. Other views keep the default navigation.
                if (mBinding.privacyLink.hasFocus()) {
                    mBinding.reportCheckBox.requestFocus()
                    return true
                }
                if (mBinding.startButton.hasFocus()) {
                    mBinding.termsLink.requestFocus()
                    return true
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && mBinding.reportCheckBox.hasFocus()) {
            // Left on the checkbox moves focus to the improvement link instead of the default
            // target.
            mBinding.reportLink.requestFocus()
            return true
        } else if (mBinding.startButton.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right on the start button is consumed, so focus stays there.
            return true
        } else if (mBinding.reportCheckBox.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only the three links register this listener. A focused link gets the _90 color and loses
        // it for _60 on blur.
        if (v != null && v.id == R.id.browse_here_conditions) {
            if (hasFocus) {
                mBinding.termsLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.termsLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }

        if (v != null && v.id == R.id.browse_here_privacy) {
            if (hasFocus) {
                mBinding.privacyLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.privacyLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }

        if (v != null && v.id == R.id.fire_base_privacy_part2) {
            if (hasFocus) {
                mBinding.reportLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.reportLink.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }
    }

}
