/*
 * Receives the outcome of an image ad request for one BannerAdModel and hands it to that model's
 * main-thread handler as IndexedRunnable tasks. An error message is posted with code 9. A
 * successful result first replaces the model's pending list, then posts code 11, or code 9 with a
 * fixed message when no items arrived.
 */
package unnamed;

import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManager;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.List;

public final class BannerAdCallback implements ImageAdRequestManager.RequestCallback
{
    public final BannerAdModel bannerModel;
    
    public BannerAdCallback(final BannerAdModel bannerModel) {
        this.bannerModel = bannerModel;
    }
    
    @Override
    public final void onFailed(final String s) {
        Logger.d("BannerAdModel", "requestBannerAdDataReal immediate onFailed: " + s);
        final BannerAdModel bannerModel = this.bannerModel;
        bannerModel.mainHandler.post(new IndexedRunnable(9, bannerModel, s));
    }
    
    @Override
    public final void onSuccess(final List list) {
        Logger.d("BannerAdModel", "requestBannerAdDataReal immediate onSuccess, imageAdBeans.size = " + list.size());
        final BannerAdModel bannerModel = this.bannerModel;
        // The list is replaced rather than appended to, so items from an earlier request never
        // remain after a new result.
        bannerModel.pendingList.clear();
        bannerModel.pendingList.addAll(list);
        if (true ^ bannerModel.pendingList.isEmpty()) {
            bannerModel.mainHandler.post(new IndexedRunnable(11, bannerModel, null));
            return;
        }
        bannerModel.mainHandler.post(new IndexedRunnable(9, bannerModel, "imageAdBeanList is null or empty"));
    }
}
