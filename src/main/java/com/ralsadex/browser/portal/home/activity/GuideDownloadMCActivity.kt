/*
 * Shows a paged guide built from a JSON list stored under "iptv_guide_flag" in the "recommend"
 * config, one entry (title plus poster image) at a time. initData parses the list and shows entry
 * 0. Each press of the next button shows the entry at mCurrent. Once every entry has been shown,
 * the next press finishes the activity. updateUi is the only place mCurrent advances, so it always
 * points at the entry to show next.
 */
package com.ralsadex.browser.portal.home.activity

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.kotlin.RecommendParameterValue
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import unnamed.ConfigManager
import unnamed.GsonHolder
import unnamed.Logger2
import unnamed.ShareTitleBinding

class GuideDownloadMCActivity : MvvmBaseActivity<ShareTitleBinding, BaseViewModel>(),
    View.OnClickListener {

    /**
     * Parsed guide entries; stays null if parsing throws, and then the next button does nothing.
     */
    private var mList: RecommendParameterValue? = null
    /**
     * Index of the next entry to display; starts at 0 and is incremented only by updateUi.
     */
    private var mCurrent: Int = 0


    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide_download_mc
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.fastlane_background)
        initData()
    }

    private fun initData(){
        mBinding.nextButton.setOnClickListener(this)
            val flag = ConfigManager.get(this, "recommend")
                .getString("iptv_guide_flag")
            Logger2.log(TAG, 3, "flag = $flag")
        try {
            // Parse errors and UI errors inside this block are caught below, leaving the screen
            // without an entry.
            mList = GsonHolder.gsonSerializeNulls.fromJson(flag, RecommendParameterValue::class.java)
            mList?.run {
                if (size > 0) {
                    val title: String?
                    val logoUrl: String?
                    val res = resources
                    val config = res.configuration
                    val dir = config.layoutDirection

                    // Right-to-left layouts use posterRTL instead of poster; the title comes from
                    // the same field in both directions.
                    if (dir == View.LAYOUT_DIRECTION_RTL) {
                        title = mList?.get(mCurrent)?.title
                        logoUrl = mList?.get(mCurrent)?.posterRTL
                    } else {
                        title = mList?.get(mCurrent)?.title
                        logoUrl = mList?.get(mCurrent)?.poster
                    }
                    // After this first call mCurrent is 1, so the first button press shows entry
                    // 1.
                    updateUi(title, logoUrl)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    private fun updateUi(title: String?, logoUrl: String?) {
        Logger2.log(TAG, 3, "title = $title logoUrl = $logoUrl")
        mBinding.titleText.text = title
        // The decoded bitmap is limited to 80% of the screen in each dimension; e.g. a 1920x1080
        // screen gives 1536x864.
        val screen = BasicParameters.get().getScreenResolution(this)
        Glide.with(this)
            .asBitmap()
            .load(logoUrl)
            .fitCenter()
            .override(
                (screen.x * 0.8f).toInt(),
                (screen.y * 0.8f).toInt()
            )
            .into(mBinding.shareIcon)
        // Advancing after display means a list of 3 shows entry 0 on open and entries 1 and 2 on
        // two presses, leaving mCurrent at 3; the third press then finishes.
        mCurrent++
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    override fun onClick(v: View?) {
        when (v) {

            mBinding.nextButton -> {
                mList?.let {
                    val size = it.size
                    Logger2.log(
                        TAG,
                        3,
                        "mCurrent " + mCurrent + "  list size=" + size
                    )
                    // Still below size means an entry remains to show; once mCurrent reaches the
                    // size, this press closes the guide.
                    if (mCurrent < it.size) {
                        val tmpList: String?
                        val logoUrl: String?
                        val res = resources
                        val config = res.configuration
                        val dir = config.layoutDirection
                        if (dir == View.LAYOUT_DIRECTION_RTL) {
                            tmpList = mList?.get(mCurrent)?.title
                            logoUrl = mList?.get(mCurrent)?.posterRTL
                        } else {
                            tmpList = mList?.get(mCurrent)?.title
                            logoUrl = mList?.get(mCurrent)?.poster
                        }
                        updateUi(tmpList, logoUrl)
                    } else {
                        finish()
                    }
                }

            }
            else -> {

            }
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a Back press on ACTION_DOWN finishes the activity and consumes the event; every
        // other key goes to the default handling.
        if (event?.let { KeyEvent.KEYCODE_BACK == keyCode && it.action == KeyEvent.ACTION_DOWN } == true) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "GuideDownloadMCActivity"
    }
}
