/*
 * Shows the welcome screen: it builds the terms and privacy sentence from a template string,
 * offers a reporting checkbox, and opens MainPageActivity when the start button is clicked.
 * onCreate calls initView, which runs setTclPrivacyText, and then initBackground, which chooses a
 * looping video or a static image by total memory. Once the video starts rendering, a worker
 * thread polls the playback position and posts message 0 to mHandler. onDestroy stops that thread
 * and clears the handler. The checkbox state is kept in ConfigManager stores: onResume reads it,
 * and onCheckedChanged writes it.
 */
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
import com.ralsadex.browser.portal.home.databinding.PortalHomeStartActivityBinding
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.AccessibilityState
import unnamed.ActivityLauncher
import unnamed.BrowsePageHelper
import unnamed.ColorResolver
import unnamed.ConfigManager
import unnamed.DeviceUtils
import unnamed.ErrorLogger4
import unnamed.FirebaseAnalyticsHelper
import unnamed.EmptyClassNameAccessibilityDelegate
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
        // Polls every 50 ms. The loop ends when the page is destroyed, when the thread is
        // interrupted, or when playback passes 800 ms.
        while (!mIsDestroyed && !Thread.currentThread().isInterrupted) {
            try {
                if (mBinding.vvSplash.getCurrentPosition() <= 800) {
                    Thread.sleep(50)
                } else {
                    // Message 0 is posted once, 10 ms later, and the break ends the thread, so it
                    // is never repeated.
                    mHandler.sendEmptyMessageDelayed(0, 10)
                    break
                }
            } catch (interruptedException: InterruptedException) {
                // Thread.sleep clears the interrupt flag when it throws. Setting the flag again
                // lets the loop condition see it and exit.
                Thread.currentThread().interrupt()
            } catch (exception: Exception) {
                // Any other failure, such as reading the position, is logged and polling goes on.
                ErrorLogger4.logError("mCheckPlayingRunnable*** ", exception)
            }
        }
    }


    /**
     * Used only by the stopPlayback coroutine in onDestroy, so exceptions thrown there are
     * dropped.
     */
    private val mCoroutineExceptionHandler by lazy {
        // 忽略协程异常
        CoroutineExceptionHandler { _, _ -> }
    }

    /**
     * One delegate instance is shared by cbConfirm and the start button through
     * setViewJustTalkContent.
     */
    private val mRemoveClassNameAccessibilityDelegate = EmptyClassNameAccessibilityDelegate()

    /**
     * 初始化隐私政策文本。
     */
    private fun setTclPrivacyText() {
        val termsName = getString(R.string.portal_home_legal_terms)
        val privacyName = getString(R.string.portal_home_start_privacy)
        val tclPrivacy = getString(R.string.portal_start_privacy_start)

        // 处理字符串拼接。隐私协议为{terms}和{privacy}的拼接，需要注意privacy和terms的顺序。
        try {
            // The offsets 7 and 9 below are the lengths of "{terms}" and "{privacy}", so each
            // substring skips its placeholder. Example: with "Read {terms} and {privacy}.",
            // termsIndex is 5 and privacyIndex is 17. Head is "Read ", middle is substring(12, 17)
            // = " and ", and end is substring(26) = ".".
            val termsIndex = tclPrivacy.indexOf("{terms}")
            val privacyIndex = tclPrivacy.indexOf("{privacy}")
            // Whichever placeholder comes first is shown in pelreVioConditions and the other in
            // pelreVioPrivacy. mIsTermsBeforePrivacy records which order was used.
            if (termsIndex < privacyIndex) {
                mIsTermsBeforePrivacy = true
                mBinding.pelreVioContentHead.setText(
                    tclPrivacy.substring(
                        0,
                        termsIndex
                    )
                )
                mBinding.pelreVioConditions.setText(termsName)
                mBinding.pelreVioContentMiddle.setText(
                    tclPrivacy.substring(
                        termsIndex + 7,
                        privacyIndex
                    )
                )
                mBinding.pelreVioPrivacy.setText(privacyName)
                mBinding.pelreVioContentEnd.setText(tclPrivacy.substring(privacyIndex + 9))
            } else {
                // Privacy comes first here, so pelreVioConditions shows the privacy name and
                // pelreVioPrivacy shows the terms name. The false flag makes onClick swap the URLs
                // to match.
                mIsTermsBeforePrivacy = false
                mBinding.pelreVioContentHead.setText(
                    tclPrivacy.substring(
                        0,
                        privacyIndex
                    )
                )
                mBinding.pelreVioConditions.setText(privacyName)
                mBinding.pelreVioContentMiddle.setText(
                    tclPrivacy.substring(
                        privacyIndex + 9,
                        termsIndex
                    )
                )
                mBinding.pelreVioPrivacy.setText(termsName)
                mBinding.pelreVioContentEnd.setText(tclPrivacy.substring(termsIndex + 7))
            }
        } catch (exception: Exception) {
            // A layout failure is only logged, and the listeners below are still attached.
            ErrorLogger4.logError("setTclPrivacyText*** ", exception)
        }
        mBinding.pelreVioConditions.setOnClickListener(this)
        mBinding.pelreVioPrivacy.setOnClickListener(this)
        mBinding.fireBasePrivacyPart2.setOnClickListener(this)

        // The listener is attached before the default isChecked is assigned below. If that
        // assignment changes the state, it runs onCheckedChanged and persists the value.
        mBinding.cbConfirm.setOnCheckedChangeListener(this)
        setViewJustTalkContent(mBinding.cbConfirm)

        try {
            // With limit 2 the text splits into at most two parts, around the first "{uep}". With
            // no placeholder there is one part, so end becomes "".
            val improvement = getString(R.string.portal_start_improvement_tips)
                .split("{uep}", limit = 2)

            val start = if (improvement.isNotEmpty()) improvement[0] else ""
            val link = getString(R.string.portal_home_setting_user_experience_improvement)
            val end = if (1 < improvement.size) improvement[1] else ""

            mBinding.fireBasePrivacy.text = start
            mBinding.fireBasePrivacyPart2.text = link
            mBinding.fireBasePrivacyPart3.text = end
            //配置 contentDescription

            mBinding.fireBasePrivacyPart2.contentDescription = start + link + end
        } catch (e: Exception) {
            ErrorLogger4.logError("UXP fireBasePrivacy*** ", e)
        }

        // 设置多选框
        mBinding.cbConfirm.isChecked = !mMiddleWareApi.isReportForbidByDefault()

        // 支持Html超链点击
        mBinding.fireBasePrivacy.movementMethod = LinkMovementMethod.getInstance()

        // onFocusChange finds these three views by id and switches their text colour.
        mBinding.pelreVioConditions.setOnFocusChangeListener(this)
        mBinding.pelreVioPrivacy.setOnFocusChangeListener(this)
        mBinding.fireBasePrivacyPart2.setOnFocusChangeListener(this)

    }

    /**
     * A null view is ignored.
     */
    private fun setViewJustTalkContent(view: View?) {
        // 设置去除类名的无障碍代理
        view?.setAccessibilityDelegate(mRemoveClassNameAccessibilityDelegate)
    }

    /**
     * 初始化视图。点击开始按钮后跳转浏览器主页。
     */
    private fun initView() {
        // This click is handled in onClick, which starts the main page.
        mBinding.portalHomeStartBtnStart.setOnClickListener(this)
        setViewJustTalkContent(mBinding.portalHomeStartBtnStart)
        mBinding.portalHomeStartBtnStart.setContentDescription(getString(R.string.talkback_start_page_start_button))
        mBinding.portalHomeStartImgIcon.setImageResource(R.drawable.icon_welcome)

        setTclPrivacyText()
    }

    /**
     * 设置播放的视频资源及监听。
     */
    private fun initPlayer() {
        mBinding.vvSplash.isEnabled = false
        // Points the VideoView at a raw resource packaged in this app.
        val uri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.portal_theme_background_base)
        mBinding.vvSplash.setVideoURI(uri)
        // Playback starts looping once it is prepared, unless it is already playing.
        mBinding.vvSplash.setOnPreparedListener { mediaPlayer ->
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
        }
        // Returning false leaves the info event unconsumed. Rendering start is the point at which
        // the position check thread begins.
        mBinding.vvSplash.setOnInfoListener(MediaPlayer.OnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                startCheckPlayingThread()
            }
            false
        })
    }

    /**
     * 初始化视频背景或者图片背景。
     */
    private fun initBackground(){
        // The -1 default means a failed memory read falls back to the static image. Example: 1.5
        // GB gives the image, and 2 GB or more gives the video.
        var score = -1.0
        try {
            score = DeviceUtils.getTotalMemory("GB")
        } catch (e: Exception) {
        }

        if (score >= 2) {
            mBinding.vvSplash.visibility = View.VISIBLE
            initPlayer()
        } else {
            mBinding.root.setBackgroundResource(R.drawable.portal_theme_background)
        }
    }

    /**
     * 将文本中第一个可点击链接设为选中状态。
     */
    private fun setFirstSpanSelected(textView: TextView) {
        // The selection covers the first ClickableSpan's range. Text without spans is left
        // unchanged.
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
        // If rendering start is reported again while a checker is alive, no second thread is
        // created. A new one can start only after the previous thread ends.
        if (mCheckPlayingThread != null && mCheckPlayingThread!!.isAlive) {
            return  // no need to start new Thread
        }
        mCheckPlayingThread = Thread(mCheckPlayingRunnable)
        mCheckPlayingThread!!.start()
    }

    override fun onDestroy() {
        // The flag is set first so the loop stops. The interrupt wakes the thread from sleep, and
        // removing all messages keeps a pending message 0 or 1 from arriving after destroy.
        mIsDestroyed = true
        mCheckPlayingThread?.interrupt()
        mCheckPlayingThread = null
        mHandler.removeCallbacksAndMessages(null)
        // Any exception from stopPlayback is swallowed by mCoroutineExceptionHandler.
        lifecycle.coroutineScope.launch(mCoroutineExceptionHandler) {
            mBinding.vvSplash.stopPlayback()
        }
        super.onDestroy()
    }

    /**
     * View models for this activity get no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * initView runs before initBackground, so the text and listeners exist before any video setup.
     */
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
        // A static background is applied only when the video view is in use.
        if (mBinding.vvSplash.visibility == View.VISIBLE) {
            mBinding.vvSplash.setBackgroundResource(R.drawable.portal_theme_background)
        }
        // Focus returns to the start button on every resume, and the D-pad handling in onKeyDown
        // starts from there.
        mBinding.portalHomeStartBtnStart.requestFocus()

        // The stored report switch overrides the default set in setTclPrivacyText. If the state
        // changes, onCheckedChanged runs. The personalized flag is also written here directly,
        // which covers the case where the state is unchanged.
        val isFireBasePrivacySwitchOn = ConfigManager.get(application, "recommend")
            .getString("fire_base_report_event") == "on"
        mBinding.cbConfirm.isChecked = isFireBasePrivacySwitchOn
        ConfigManager.get(application, "sp_setting").putBoolean(
            "personalized_recommend_setting",
            isFireBasePrivacySwitchOn
        )
    }

    override fun onClick(v: View) {
        // Opens the main page, marks the app as used, enables cookies, logs the click and then
        // finishes, so the welcome page does not stay behind.
        if (v == mBinding.portalHomeStartBtnStart) {
            ActivityLauncher.start(MainPageActivity::class.java)
            ConfigManager.get(
                applicationContext,
                "explorer_oversea"
            ).putBoolean("usedBefore", true)
            ServiceLocator2.getInstance().accountManager.setAcceptCookies(true)

            FirebaseAnalyticsHelper.getInstance().logEvent(
                "CLICK_GET_STARTED_BTN"
            )
            finish()
        } else if (v == mBinding.pelreVioConditions) {
            // With the flag true, Conditions opens the terms URL and Privacy opens the notice URL.
            // With it false the two are swapped, matching the names set in setTclPrivacyText.
            if (mIsTermsBeforePrivacy) {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.getTermsUrl(),
                    TAG,
                    true
                )
            } else {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.getNoticeUrl(),
                    TAG,
                    true
                )
            }
        } else if (v == mBinding.pelreVioPrivacy) {
            if (mIsTermsBeforePrivacy) {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.getNoticeUrl(),
                    TAG,
                    true
                )
            } else {
                BrowsePageHelper.openBrowsePage(
                    mMiddleWareApi.getTermsUrl(),
                    TAG,
                    true
                )
            }
        } else if (v == mBinding.fireBasePrivacyPart2) {
            // The middle part of the improvement sentence opens ImprovementActivity.
            ActivityLauncher.start(ImprovementActivity::class.java)
        }
    }

    /**
     * Every change saves the personalized setting. Checked sets the report event "on" and ad
     * tracking "off"; unchecked sets the reverse.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ConfigManager.get(application, "sp_setting").putBoolean(
            "personalized_recommend_setting",
            isChecked
        )

        if (isChecked) {
            ConfigManager.get(this, "recommend")
                .putString("fire_base_report_event", "on")
            ConfigManager.get(this, "recommend")
                .putString("ad_tracking_switch", "off")
            // The description is the full improvement sentence followed by a spoken state phrase.
            mBinding.cbConfirm.contentDescription =
                "" + mBinding.fireBasePrivacy.text +
                        mBinding.fireBasePrivacyPart2.text +
                        mBinding.fireBasePrivacyPart3.text + getString(R.string.talkback_checkbox_checked_report)
        } else {
            ConfigManager.get(this, "recommend")
                .putString("fire_base_report_event", "off")
            ConfigManager.get(this, "recommend")
                .putString("ad_tracking_switch", "on")
            mBinding.cbConfirm.contentDescription =
                "" + mBinding.fireBasePrivacy.text +
                        mBinding.fireBasePrivacyPart2.text +
                        mBinding.fireBasePrivacyPart3.text + getString(R.string.talkback_checkbox_unchecked_report)
        }

        // The selected event makes a running screen reader announce the updated description.
        if (AccessibilityState.enabled) {
            mBinding.cbConfirm.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Down and left moves are redirected only from certain focused views and are consumed with
     * true. Other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                ActivityLauncher.back()
                // Message 1 is posted 50 ms after ActivityLauncher.back(). The back key is not
                // consumed here and still reaches super.onKeyDown.
                mHandler.sendEmptyMessageDelayed(1, 50)

            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Down from the privacy link goes to the checkbox, and down from the start button
                // goes to the Conditions link.
                if (mBinding.pelreVioPrivacy.hasFocus()) {
                    mBinding.cbConfirm.requestFocus()
                    return true
                }
                if (mBinding.portalHomeStartBtnStart.hasFocus()) {
                    mBinding.pelreVioConditions.requestFocus()
                    return true
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && mBinding.cbConfirm.hasFocus()) {
            // Left on the checkbox moves focus to the improvement link instead of the default
            // neighbour.
            mBinding.fireBasePrivacyPart2.requestFocus()
            return true
        } else if (mBinding.portalHomeStartBtnStart.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Consuming right on the start button keeps focus where it is.
            return true
        } else if (mBinding.cbConfirm.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Focused link views use the 90 colour and unfocused ones use the 60 colour. Views with any
     * other id are left as they are.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null && v.id == R.id.browse_here_conditions) {
            if (hasFocus) {
                mBinding.pelreVioConditions.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.pelreVioConditions.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }

        if (v != null && v.id == R.id.browse_here_privacy) {
            if (hasFocus) {
                mBinding.pelreVioPrivacy.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.pelreVioPrivacy.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }

        if (v != null && v.id == R.id.fire_base_privacy_part2) {
            if (hasFocus) {
                mBinding.fireBasePrivacyPart2.setTextColor(ColorResolver.resolve(R.color.element_primary_white_90))
            } else {
                mBinding.fireBasePrivacyPart2.setTextColor(ColorResolver.resolve(R.color.element_primary_white_60))
            }
        }
    }

}
