/*
 * Notified when a recommended player is set at, or removed from, a position.
 */
package unnamed;

import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

public interface RecommendPlayerCallback {
    void onRecommendPlayer(int position, RecommendPlayerBean data);
    void onRecommendPlayerRemoved(int position);
}
