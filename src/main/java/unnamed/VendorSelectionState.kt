/*
 * Keeps one shared VendorSelectionState for the whole process: getInstance always returns the same
 * instance, so every caller reads and writes the same selected vendor and row.
 */
package unnamed

import android.view.View
import com.ralsadex.ff.component.oversea.model.data.Vendor

/**
 * The vendor row last clicked on the consent screen's vendor list page: its vendor and its row,
 * which stays activated (the second focus) until another row is clicked or the page hides.
 */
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
