/*
 * Removes null bids, and bids whose adm is null or empty, from the given list itself, then logs
 * how many were kept; nothing is returned.
 */
package unnamed

import com.ralsadex.ff.component.imagecore.bean.BannerAdBean
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.Logger

/**
 * Drops, in place, the bids of a response that carry no material (no bid or an empty adm), so
 * the request manager sees an emptied list when nothing is left to show.
 */
class AdMaterialFilter {

    fun filter(bidBeanList: List<BannerAdBean.BidBean>?, adType: AdType?) {
        // A null list returns at once, without logging.
        val bids = bidBeanList as? MutableList<BannerAdBean.BidBean?> ?: return
        val before = bids.size
        bids.removeAll { it == null || it.adm.isNullOrEmpty() }
        Logger.d("AdMaterialFilter", "filter adType=$adType, kept ${bids.size} of $before")
    }
}
