/*
 * Implements both the list-shaped and the single-ad callback interfaces, so one object can serve
 * either a store pick or an immediate request. Every outcome is translated into a call on the pick
 * listener chosen by kind. Unknown kinds and a null listener swallow results silently.
 */
package unnamed;

import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.imagecore.callback.SingleAdLoadCallback;
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode;

import java.util.List;

/**
 * Hands a BannerAdModel result to the listener it stands for, picked by kind:
 * 7, the listener of BannerAdPresenter.pickBannerAd (one image ad, from the store or the first of
 * an immediate request); 17, the listener of BannerAdPresenter.pickSomeImageAd (a list of ads).
 */
public final class IndexedCallback implements ImageAdCallback, SingleAdLoadCallback {
    /**
     * Typed as Object and cast in each branch, so a listener of the wrong type for its kind throws
     * ClassCastException on first delivery.
     */
    private final Object listener;
    private final int kind;

    public IndexedCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(List list) {
        if (listener == null) {
            return;
        }
        // Kind 7 only ever delivers the first element; for example, a list of three ads passes
        // list.get(0) and drops the other two.
        if (kind == 7) {
            if (list == null || list.isEmpty()) {
                ((OnBannerAdPickListener) listener).pickBannerAdFail("image ad data is empty");
            } else {
                ((OnBannerAdPickListener) listener).pickBannerAdSuccess((ImageAdBean) list.get(0));
            }
        } else if (kind == 17) {
            ((OnSomeImageAdPickListener) listener).pickImageAdSuccess(list);
        }
    }

    @Override
    public void onFailed(String reason) {
        if (listener == null) {
            return;
        }
        // String.valueOf turns a null reason into the text "null" instead of passing null on.
        if (kind == 7) {
            ((OnBannerAdPickListener) listener).pickBannerAdFail(String.valueOf(reason));
        } else if (kind == 17) {
            ((OnSomeImageAdPickListener) listener).pickImageAdFail(String.valueOf(reason));
        }
    }

    @Override
    public void onSuccess(ImageAdBean data) {
        // Only kind 7 has a single-ad listener, so a kind 17 instance ignores single results.
        if (kind == 7 && listener != null) {
            ((OnBannerAdPickListener) listener).pickBannerAdSuccess(data);
        }
    }

    @Override
    public void onFailed(AdErrorCode errorCode) {
        // A null error code becomes a null reason, which the list-style onFailed then renders as
        // "null".
        String reason = errorCode != null ? errorCode.getReason() : null;
        onFailed(reason);
    }
}
