/*
 * Handles a tap on one of a vendor's two detail switches by toggling the matching record in the
 * shared consent processor and then redrawing that switch. The new state is the negation of what
 * the switch shows now, so the view, not the processor, decides the current value. Any type other
 * than 0 takes the legitimate-interest path, so 1 and 2 behave the same.
 */
package unnamed;

import android.view.View;

import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorDetailView;

/**
 * A vendor's switches on its details (target the VendorDetailView): 0 consent, 1 legitimate
 * interest. A press flips what is kept for the vendor and shows the new state.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SwitchClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        VendorDetailView detail = (VendorDetailView) target;
        Vendor vendor = detail.vendor;
        // Without a vendor id there is nothing to record under, so the tap is ignored and neither
        // the processor nor the switch changes.
        if (vendor == null || vendor.getId() == null) {
            return;
        }
        CMPConsentDataProcessor kept = CMPConsentDataProcessor.companion.getInstance();
        if (type == 0) {
            // The processor is updated before the switch is redrawn, so a throwing add or remove
            // leaves the switch showing the old state.
            boolean on = !detail.vendorConsentSwitch.isSwitchChecked();
            if (on) kept.addVendorConsentId(vendor.getId()); else kept.removeVendorConsentId(vendor.getId());
            detail.vendorConsentSwitch.updateCheckState(on, true);
        } else {
            boolean on = !detail.vendorLegIntSwitch.isSwitchChecked();
            if (on) kept.addVendorLiId(vendor.getId()); else kept.removeVendorLiId(vendor.getId());
            detail.vendorLegIntSwitch.updateCheckState(on, true);
        }
    }
}
