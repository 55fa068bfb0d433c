/*
 * Runs once per subscription and emits at most one item, the bean itself. Every guard in subscribe
 * must hold before the blocking image load runs. A flagged image completes the stream empty
 * instead of emitting the bean.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.model.RecommendFilter;
import com.ralsadex.browser.nsfw.Nsfw;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One recommendation's NSFW check (RecommendFilter.filterRecommendList runs one per item on the IO
 * scheduler). With the NSFW switch on, the answer marked as matching adult content and the
 * classifier loaded, the item's image is scored and the item is dropped when
 * RecommendFilter.isNsfwImage flags it; otherwise the item passes unchecked.
 */
public final class NsfwFilterSource implements ObservableOnSubscribe<Object> {
    public final RecommendFilter filter;
    public final PersonalizedRecommendBean bean;
    public final boolean loadNsfw;

    public NsfwFilterSource(RecommendFilter filter, PersonalizedRecommendBean bean, boolean loadNsfw) {
        this.filter = filter;
        this.bean = bean;
        this.loadNsfw = loadNsfw;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        String image = bean.getImage();
        // Any failed guard, such as a null or empty image URL or an unloaded classifier, skips
        // scoring and lets the item through rather than dropping it.
        if (loadNsfw && filter.nsfwLoaded && Nsfw.INSTANCE.isInit() && image != null && !image.isEmpty()) {
            // Runs on the IO scheduler, so the image is loaded synchronously here.
            Bitmap bitmap = Glide.with(GlobalContext.getAppContext()).asBitmap().load(image).submit().get();
            if (RecommendFilter.isNsfwImage(image, bitmap)) {
                // Completing without onNext is how the item is dropped, and no error is signalled.
                emitter.onComplete();
                return;
            }
        }
        emitter.onNext(bean);
        emitter.onComplete();
    }
}
