/*
 * Turns a tap on one row of a purpose's explanation page into either a change of the stored
 * consent choices or a page switch. onClick reads the page's current purpose or special feature,
 * then acts by type. For the switch rows it flips the consent or legitimate-interest record in the
 * shared CMPConsentDataProcessor instance and then shows the new state on the switch. For the
 * other rows it dispatches a navigation state to the page's view model. The store is written
 * before the switch view is updated, so the view follows what was kept.
 */
package unnamed;

import android.view.View;

import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;

/**
 * The rows of a purpose's explanation (target the ExplainView): 0 its consent switch (a purpose's
 * consent goes with its vendors'), 1 its legitimate-interest switch, 2 the illustrations page,
 * 3 the page of its vendors. A switch flips what is kept and shows the new state.
 */
public final class ArrowClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ArrowClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ExplainView explain = (ExplainView) target;
        CMPConsentDataProcessor kept = CMPConsentDataProcessor.companion.getInstance();
        Purpose purpose = explain.currentPurpose;
        SpecialFeature feature = explain.currentSpecialFeature;
        switch (type) {
            case 0: {
                // The new state is the opposite of what the switch shows now; e.g. a checked
                // switch gives on = false, so the ids are removed.
                boolean on = !explain.consentSwitchView.isSwitchChecked();
                if (purpose != null && purpose.getId() != null) {
                    // A purpose whose getTclpurpose is TRUE goes to the custom-purpose lists; null
                    // or FALSE counts as a standard purpose.
                    boolean custom = Boolean.TRUE.equals(purpose.getTclpurpose());
                    if (on) {
                        if (custom) kept.addCustomPurposeConsentId(purpose.getId()); else kept.addPurposeConsentId(purpose.getId());
                        ExplainView.addIds(purpose.getVendors());
                    } else {
                        if (custom) kept.removeCustomPurposeConsentId(purpose.getId()); else kept.removePurposeConsentId(purpose.getId());
                        ExplainView.removeIds(purpose.getVendors());
                    }
                } else if (feature != null && feature.getId() != null) {
                    if (on) kept.addSpecialFeatureConsentId(feature.getId()); else kept.removeSpecialFeatureConsentId(feature.getId());
                } else {
                    // With neither a purpose id nor a feature id nothing is stored, so the switch
                    // is left unchanged too.
                    return;
                }
                explain.consentSwitchView.updateCheckState(on, true);
                return;
            }
            case 1: {
                // Only a purpose with an id has a legitimate-interest record here; a special
                // feature alone makes this row do nothing.
                if (purpose == null || purpose.getId() == null) {
                    return;
                }
                boolean on = !explain.interestSwitchView.isSwitchChecked();
                boolean custom = Boolean.TRUE.equals(purpose.getTclpurpose());
                if (on) {
                    if (custom) kept.addCustomPurposeLiId(purpose.getId()); else kept.addPurposeLiId(purpose.getId());
                } else {
                    if (custom) kept.removeCustomPurposeLiId(purpose.getId()); else kept.removePurposeLiId(purpose.getId());
                }
                explain.interestSwitchView.updateCheckState(on, true);
                return;
            }
            case 2:
                if (explain.cmpViewModel != null) {
                    explain.cmpViewModel.dispatch(IllustrationState.INSTANCE);
                }
                return;
            // Any type other than 0 to 2 opens the vendors page; without a view model the tap does
            // nothing.
            default:
                if (explain.cmpViewModel != null) {
                    explain.cmpViewModel.dispatch(ThirdVendorsState.INSTANCE);
                }
        }
    }
}
