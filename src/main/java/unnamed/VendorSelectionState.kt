package unnamed

import android.view.View
import com.ralsadex.ff.component.oversea.model.data.Vendor

/** The vendor last selected on the consent screen and the list it was selected in. */
class VendorSelectionState {
    @JvmField
    var selectedVendor: Vendor? = null

    @JvmField
    var selectedView: View? = null

    companion object
}

object VendorSelectionStates {
    private val state = VendorSelectionState()

    @JvmStatic
    fun getInstance(): VendorSelectionState = state
}
