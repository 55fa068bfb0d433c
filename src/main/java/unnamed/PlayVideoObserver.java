/*
 * A one-shot observer for three recommendation sources, chosen by kind: 0 takes a list, 1 a
 * VideoRecommendBean, and any other kind a JavVideoRecommendBean. Each branch passes the data to
 * the activity's player controller only when both the player view and its controller exist, using
 * the page URL from the activity's view model. It then removes itself from the matching
 * RecommendEvents source, so only the first value delivered is handled. The kind must match the
 * source it is registered on, or the cast fails.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.model.data.web.VideoRecommendBean;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.util.List;

public final class PlayVideoObserver implements ChangeObserver {
    public final int kind;
    public final PlayWebVideoActivity activity;

    public PlayVideoObserver(PlayWebVideoActivity playWebVideoActivity, int i) {
        this.kind = i;
        this.activity = playWebVideoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // A null list logs "null" and skips the controller, but the observer is still
                // removed below.
                LogUtil.logDebug("setRecommendData***** " + (list != null ? Integer.valueOf(list.size()) : null));
                if (list != null) {
                    WebStyledPlayerView playerView = this.activity.mPlayerView;
                    if (playerView != null) {
                        RecommendPlayerController controller2 = playerView.getController();
                        if (controller2 != null) {
                            // A plain list carries no batch, so the third argument is null.
                            controller2.setRecommendData(((PlayVideoViewModel) this.activity.mViewModel).getMWebUrl(), list, null);
                        }
                    }
                }
                RecommendEvents.recommendListData.removeObserver(this);
                return;
            }
            case 1: {
                VideoRecommendBean videoRecommendBean = (VideoRecommendBean) obj;
                int i = videoRecommendBean.getDomainVideoSubscribe();
                LogUtil.logDebug("subscribeSwitch: " + i);
                // The subscribe button is updated from the bean's flag even when there is no
                // player view.
                this.activity.displaySubscribeButton(i);
                PlayWebVideoActivity playWebVideoActivity = this.activity;
                WebStyledPlayerView playerView = playWebVideoActivity.mPlayerView;
                if (playerView != null) {
                    RecommendPlayerController controller3 = playerView.getController();
                    if (controller3 != null) {
                        controller3.setRecommendData(((PlayVideoViewModel) playWebVideoActivity.mViewModel).getMWebUrl(), videoRecommendBean.getRecommendList(), videoRecommendBean.getCurrentBatch());
                    }
                }
                RecommendEvents.videoRecommendData.removeObserver(this);
                return;
            }
            default: {
                JavVideoRecommendBean javVideoRecommendBean = (JavVideoRecommendBean) obj;
                if (javVideoRecommendBean != null) {
                    // Errors while showing the result are logged and swallowed, so the removal
                    // below still runs.
                    try {
                        PlayWebVideoActivity playWebVideoActivity2 = this.activity;
                        WebStyledPlayerView playerView = playWebVideoActivity2.mPlayerView;
                        if (playerView != null) {
                            RecommendPlayerController controller = playerView.getController();
                            if (controller != null) {
                                // Passes the view model's video title and the host parsed from its
                                // page URL.
                                controller.showJavRecommend(javVideoRecommendBean, ((PlayVideoViewModel) playWebVideoActivity2.mViewModel).getMVideoTitle(), UrlHostParser.parseHost(((PlayVideoViewModel) playWebVideoActivity2.mViewModel).getMWebUrl()));
                            }
                        }
                    } catch (Exception e6) {
                        Log.e("PelreVio", "PlayWebVideoActivity:*** initPlayerJavRecommend error: " + e6);
                    }
                }
                RecommendEvents.javRecommendData.removeObserver(this);
                return;
            }
        }
    }
}
