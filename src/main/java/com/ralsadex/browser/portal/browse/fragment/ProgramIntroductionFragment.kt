/*
 * Displays a program description, with its HTML stripped, in a scrollable text view, and lets a
 * D-pad press toward the leading edge close the screen. After the view is created, parseArgument
 * reads the "showContentDescription" argument, sets the text and registers this fragment as the
 * view's focus and key listener. onFocusChange then adds or removes a highlight background, and
 * onKey pops the navigation back stack. The ViewModel comes from the activity, so it is shared
 * with other fragments of that activity.
 */
package com.ralsadex.browser.portal.browse.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.browse.databinding.FragmentProgramIntroductionBinding
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel
import com.ralsadex.common.mvvm.BaseMvvmFragment
import org.jsoup.Jsoup
import unnamed.LogUtil

class ProgramIntroductionFragment : BaseMvvmFragment<FragmentProgramIntroductionBinding,PodcastDetailViewModel>(),
    View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Read lazily on first use in onKey, so resources are only touched once the fragment is
     * attached; the value stays cached for this fragment instance.
     */
    private val layoutDirection: Int by lazy { resources.configuration.layoutDirection }
    override fun initVariableId(): Int {
        return  1
    }

    override fun setLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_program_introduction
    }

    override val defaultViewModelCreationExtras: CreationExtras
        //使用默认的
        get() = CreationExtras.Empty
    override fun initViewModel(): PodcastDetailViewModel {
        // Scoped to the activity, so every fragment that asks this way under the same activity
        // gets the same PodcastDetailViewModel.
        mViewModel = (ViewModelProvider(requireActivity()).get(PodcastDetailViewModel::class.java))
        return mViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("ProgramIntroductionFragment onDestroy")
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        LogUtil.logDebug("ProgramIntroductionFragment onViewCreated")
        parseArgument()
    }

    private fun parseArgument() {
        // Without arguments the text view stays empty and gets no listeners.
        if (arguments == null) {
            LogUtil.logDebug("ProgramIntroductionFragment: arguments is null")
            return
        }
        val content = arguments?.getString("showContentDescription")
        // Listeners are attached only when the description exists, so a missing key leaves the
        // view without highlight or back-key handling.
        content?.let {
            mBinding.programContentDescription.setOnFocusChangeListener(this)
            mBinding.programContentDescription.setOnKeyListener(this)
            // Jsoup keeps only the combined text, e.g. "<p>Hi <b>there</b></p>" becomes "Hi
            // there".
            mBinding.programContentDescription.text = Jsoup.parse(content).text()
            // Lets long text scroll inside the view itself.
            mBinding.programContentDescription.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            mBinding.programContentDescription.setBackgroundResource(R.drawable.bg_podcast_detail_focus)
        } else {
            mBinding.programContentDescription.background = null
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down is checked; key-up events fall through to the final false.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // The leading-edge key depends on direction, e.g. RTL with DPAD_RIGHT is true and pops
            // the screen, while RTL with DPAD_LEFT is false and is passed on.
            val needLeftKeycode = (layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR
                    && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                    (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
                            && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            if (needLeftKeycode) {
                LogUtil.logDebug("ProgramIntroductionFragment: press left keycode")
                NavHostFragment.findNavController(this).popBackStack()
                // True consumes the press so the text view does not also handle it.
                return true
            }
        }
        return false
    }

}
