package unnamed;

import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.model.data.history.PodcastHistory;

import org.litepal.LitePal;

public final class HistoryMapper {
    /**
     * Copies the fields and the date only. Nothing is saved here.
     */
    public static void fillPodcastHistory(PodcastHistory history, PodcastMediaInfo pod, long date) {
        history.setDate(date);
        history.setShowName(pod.getShowName());
        history.setEpisodeName(pod.getEpisodeName());
        history.setItunesId(pod.getItunesId());
        history.setIndexId(pod.getIndexId());
        history.setItunesEpId(pod.getItunesEpId());
        history.setIndexEpId(pod.getIndexEpId());
        history.setPlayUrl(pod.getPlayUrl());
        history.setEpisodePosterUrl(pod.getEpisodePosterUrl());
        history.setShowPosterUrl(pod.getShowPosterUrl());
        history.setFeedUrl(pod.getFeedUrl());
        history.setFeedUrlItemId(pod.getFeedUrlItemId());
        history.setSpotId(pod.getSpotId());
    }

    public static void saveIptvHistory(M3uBean bean, long date) {
        // A null bean or a null title does nothing.
        if (bean != null && bean.getTitle() != null) {
            //check history
            IptvHistory proxyIptvHistory = LitePal.where("title = ?",
                            bean.getTitle())
                    .findFirst(IptvHistory.class);
            if (proxyIptvHistory == null) proxyIptvHistory = new IptvHistory();

            proxyIptvHistory.setTitle(bean.getTitle());
            proxyIptvHistory.setLogo(bean.getLogo());
            proxyIptvHistory.setGroupName(bean.getGroupName());
            proxyIptvHistory.setVideoUrl(bean.getVideoUrl());
            proxyIptvHistory.setIptvUrl(bean.getIptvUrl());
            proxyIptvHistory.setPlayListName(bean.getPlayListName());
            proxyIptvHistory.setStreamInfo(bean.getStreamInfo());
            proxyIptvHistory.setLoginInfo(bean.getLoginInfo());
            // The date is always overwritten, so the entry counts as most recent.
            proxyIptvHistory.setDate(date);
            proxyIptvHistory.save();
        }
    }
}
