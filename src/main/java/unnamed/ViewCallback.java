/*
 * Leanback selection listener that fills the explanation and content views for the item at the
 * selected position of the content view's purpose list. It picks which consent and
 * legitimate-interest id sets to check and sets the explanation's current item. It then passes the
 * switch flags, the description and whether illustrations and vendors exist, and hands over the
 * illustrations and both vendor lists. Each of the four item kinds chooses its flags differently,
 * and any other item is ignored.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.Feature;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.model.data.SpecialPurpose;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.oversea.view.widget.purpose.MainContentView;

import java.util.List;
import java.util.Set;

/**
 * The purpose list's selection (type 7, target the MainContentView): the explanation beside it
 * shows the selected item, with its consent and legitimate-interest switches (as kept now) where
 * the item offers them, and its illustrations and vendors made ready for their pages.
 */
public final class ViewCallback extends OnChildViewHolderSelectedListener {
    public final Object target;
    public final int type;

    public ViewCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        MainContentView content = (MainContentView) target;
        // The position is checked against the list first, so a negative position or one past the
        // end does nothing.
        if (position < 0 || position >= content.purposeList.size()) {
            return;
        }
        Object item = content.purposeList.get(position);
        ExplainView explain = content.explainView;
        // The processor's shared instance holds the choices kept now; this listener only reads its
        // id sets.
        CMPConsentDataProcessor kept = CMPConsentDataProcessor.companion.getInstance();
        if (item instanceof Purpose) {
            Purpose purpose = (Purpose) item;
            // getTclpurpose may be null; Boolean.TRUE.equals treats null as false, so only
            // purposes that are explicitly true read the custom id sets.
            boolean custom = Boolean.TRUE.equals(purpose.getTclpurpose());
            Set<Integer> consents = custom ? kept.getCustomPurposeConsentIds() : kept.getPurposeConsentIds();
            Set<Integer> interests = custom ? kept.getCustomPurposeLiIds() : kept.getPurposeLiIds();
            explain.setCurrentPurpose(purpose);
            // The kept flags are membership tests: id 3 in the consent set but not in the
            // legitimate-interest set passes true as the second argument and false as the fourth.
            explain.updateContent(Boolean.TRUE.equals(purpose.getPurposeConsent()), consents.contains(purpose.getId()),
                    Boolean.TRUE.equals(purpose.getPurposeLITansparency()), interests.contains(purpose.getId()),
                    purpose.getDescription(), notEmpty(purpose.getIllustrations()),
                    notEmpty(purpose.getIabVendorList()) || notEmpty(purpose.getTclVendorList()));
            content.setIllustrationText(purpose.getIllustrations());
            content.setVendorLists(purpose.getIabVendorList(), purpose.getTclVendorList());
        } else if (item instanceof SpecialFeature) {
            SpecialFeature feature = (SpecialFeature) item;
            explain.setCurrentSpecialFeature(feature);
            // Special features always pass true as the first flag and false for both
            // legitimate-interest flags, and read only the special-feature consent set.
            explain.updateContent(true, kept.getSpecialFeatureConsentIds().contains(feature.getId()), false, false,
                    feature.getDescription(), notEmpty(feature.getIllustrations()),
                    notEmpty(feature.getIabVendorList()) || notEmpty(feature.getTclVendorList()));
            content.setIllustrationText(feature.getIllustrations());
            content.setVendorLists(feature.getIabVendorList(), feature.getTclVendorList());
        } else if (item instanceof SpecialPurpose) {
            SpecialPurpose purpose = (SpecialPurpose) item;
            // Special purposes and features clear the current purpose and pass false for all four
            // flags, so only the description, illustrations and vendors vary.
            explain.setCurrentPurpose(null);
            explain.updateContent(false, false, false, false, purpose.getDescription(),
                    notEmpty(purpose.getIllustrations()),
                    notEmpty(purpose.getIabVendorList()) || notEmpty(purpose.getTclVendorList()));
            content.setIllustrationText(purpose.getIllustrations());
            content.setVendorLists(purpose.getIabVendorList(), purpose.getTclVendorList());
        } else if (item instanceof Feature) {
            Feature feature = (Feature) item;
            explain.setCurrentPurpose(null);
            explain.updateContent(false, false, false, false, feature.getDescription(),
                    notEmpty(feature.getIllustrations()),
                    notEmpty(feature.getIabVendorList()) || notEmpty(feature.getTclVendorList()));
            content.setIllustrationText(feature.getIllustrations());
            content.setVendorLists(feature.getIabVendorList(), feature.getTclVendorList());
        }
    }

    /**
     * Null and empty lists both count as empty.
     */
    private static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
