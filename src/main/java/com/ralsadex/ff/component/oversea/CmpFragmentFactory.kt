package com.ralsadex.ff.component.oversea

import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel
import unnamed.CmpDialogFragment

/** Builds the consent screen CmpConsentManager shows once a campaign has arrived. */
class CmpFragmentFactory {
    fun buildDialogFragment(
        displayType: Int,
        viewModel: ConsentViewModel?,
        configParams: CmpConfigParams?,
        onCustomClickListener: OnCustomClickListener?,
    ): CmpDialogFragment {
        val fragment = CmpDialogFragment()
        fragment.displayType = displayType
        fragment.cmpViewModel = viewModel
        fragment.configParams = configParams
        fragment.onCustomClickListener = onCustomClickListener
        return fragment
    }
}
