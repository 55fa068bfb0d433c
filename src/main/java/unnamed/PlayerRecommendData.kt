/*
 * Holds the browser page's current recommendations for the player in three process-wide LiveData
 * holders, one per source. The player observes them, and LiveData hands a new observer the latest
 * value, so a player opened later still sees what the page last found.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean
import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import com.ralsadex.browser.model.data.web.VideoRecommendBean

/**
 * The player's recommendations as the browser page finds them: the page's own list, the
 * related-title recommendation and the video recommendation for the page. Set on the main thread
 * by BrowserViewModel.
 */
object PlayerRecommendData {
    /**
     * Empty until first set; observers receive nothing before then.
     */
    val recommendList = MutableLiveData<List<RecommendPlayerBean>>()
    val javRecommend = MutableLiveData<JavVideoRecommendBean>()
    val videoRecommend = MutableLiveData<VideoRecommendBean>()
}
