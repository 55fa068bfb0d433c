/*
 * Settings page with a switch for detecting videos on every page and an entry that opens the
 * detection list. The switch value is stored as SHOULD_DETECT_VIDEO_ALL in ConfigManager's ""
 * store. onResume reloads it, with true as the default, so the switch matches the store each time
 * the page comes back. A click flips the switch and saves it at once, and the list entry navigates
 * to videoDetectListFragment through the NavController.
 */
package com.ralsadex.browser.portal.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.home.databinding.FragmentVideoDetectBinding
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.BaseMvvmFragment
import unnamed.ConfigManager

class VideoDetectManagerFragment : BaseMvvmFragment<FragmentVideoDetectBinding, BaseViewModel>(),
    View.OnClickListener {
    /**
     * Worked out on first use and then cached, a null result included. If it is first read while
     * no activity is attached, the value stays null and navigation does nothing.
     */
    private val mNavHostController: NavController? by lazy {
        activity?.let {
            NavHostFragment.findNavController(this)
        }
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_video_detect

    override fun initVariableId() = 1

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    private fun initView() {
        mBinding.settingDetectControl.also{
            it.subTitleView.visibility = View.GONE
            // A starting value only. onResume replaces it with the stored setting.
            it.switchStatus = true
            var l = it.titleView.layoutParams
            // The title is centred vertically only when its params are RelativeLayout ones, which
            // fills the space left by the hidden subtitle.
            if (l is RelativeLayout.LayoutParams) {
                var rl = l
                rl.addRule(RelativeLayout.CENTER_VERTICAL)
                it.titleView.layoutParams = rl
            }
            it.setOnClickListener(this)
        }
        mBinding.settingsDetectList.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.settingDetectControl){
            // The switch flips first and the new state is then written, so the store always
            // matches what is shown.
            mBinding.settingDetectControl.switchStatus = !mBinding.settingDetectControl.switchStatus
            ConfigManager.getInstance("").putBoolean(
                "SHOULD_DETECT_VIDEO_ALL",
                mBinding.settingDetectControl.switchStatus
            )
        }else if (v == mBinding.settingsDetectList){
            mNavHostController?. navigate(R.id.videoDetectListFragment,null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun onResume() {
        super.onResume()
        // Each time the page resumes, focus returns to the list entry.
        mBinding.settingsDetectList.requestFocus()
        // A missing key reads as true, so detection is on until the user turns it off.
        var needDetectVideo: Boolean = ConfigManager.getInstance("").preferences.getBoolean(
            "SHOULD_DETECT_VIDEO_ALL", true)
        mBinding.settingDetectControl.switchStatus = needDetectVideo
    }
}
