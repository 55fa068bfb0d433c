// Cases split off from ValueSupplier2 (2, 3, 4, 7, 23, 28) that stay out: 2, 3 and 4 are another version's search
// repositories (the built SearchForKeywordViewModel has no createKeywordRepository, createHistoryRepository or
// createSuggestionRepository); 7, 23 and 28 need ItemMapHolder, DefaultStartState and ImageTransform, which no file
// holds, and have no host; nothing creates them.
package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose index picks what invoke builds; each call runs the case again, so nothing is
 * cached.
 */
public final class ValueSupplier2PendingCases implements Function0<Object> {
    public final int index;

    public ValueSupplier2PendingCases(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only 2, 3, 4, 7, 23 and 28 produce a value; any other index falls to the default.
        switch (this.index) {
            case 2:
                // Cases 2 to 4 hand back whatever the matching SearchForKeywordViewModel factory
                // returns.
                return SearchForKeywordViewModel.createKeywordRepository();
            case 3:
                return SearchForKeywordViewModel.createHistoryRepository();
            case 4:
                return SearchForKeywordViewModel.createSuggestionRepository();
            case 7:
                // Cases 7 and 23 return a new instance on every call.
                return new ItemMapHolder();
            case 23:
                return new DefaultStartState();
            case 28:
                RequestOptions RequestOptions4 = new RequestOptions();
                CenterCrop CenterCrop4 = new CenterCrop();
                // The corner radius is the dimen_12 resource converted to pixels at call time.
                RoundedCorners RoundedCorners4 = new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12));
                // Same chain as case 27, with one extra ImageTransform applied after the corner
                // step.
                return (RequestOptions) RequestOptions4.transform(CenterCrop4, RoundedCorners4, new ImageTransform());
            // An unknown index gives null rather than throwing.
            default:
                return null;
        }
    }
}
