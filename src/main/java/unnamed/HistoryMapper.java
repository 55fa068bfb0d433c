/*
 * Reads and deletes app history rows through LitePal, using one table per kind of history. Only
 * web page history is scoped to the current user id. Video, podcast and IPTV history are shared,
 * so their clear methods empty whole tables. Most-visited tiles are never deleted: they are
 * flagged userDeleted and filtered out on read. The podcast and IPTV save methods update an
 * existing row when one matches, so repeated plays do not add duplicates.
 */
package unnamed;

import android.content.ContentValues;

import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.model.data.history.PodcastHistory;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * The history model the singleton hands out (ServiceLocator2.getHistoryMapper): reads and deletes
 * the web page, web video, podcast and IPTV history and the most-visited tiles. The reads run on
 * the caller's thread and never return null.
 */
public final class HistoryMapper {
    /** Web page history belongs to the account's user id, which is always "unknown". */
    private static String userId() {
        return ServiceLocator2.getInstance().getAccountManager().getUserId();
    }

    /**
     * Gives callers a new empty list when a query result is null, so reads never return null.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    public List<BrowseHistory> getAllHistoryByUserIdSuspend() {
        // Only the current user's rows are returned, newest date first.
        return orEmpty(LitePal.where("userid = ?", userId()).order("date desc").find(BrowseHistory.class));
    }

    public List<WebVideoPlayHistory> getWebVideoHistorySuspend() {
        return orEmpty(LitePal.order("date desc").find(WebVideoPlayHistory.class));
    }

    public List<PodcastHistory> getPodcastsHistorySuspend() {
        return orEmpty(LitePal.order("date desc").find(PodcastHistory.class));
    }

    public List<IptvHistory> getIptvHistorySuspend() {
        return orEmpty(LitePal.order("date desc").find(IptvHistory.class));
    }

    public void clearAllWebPageHistory() {
        // Removes only the current user's rows; other users' web history stays.
        LitePal.deleteAll(BrowseHistory.class, "userid = ?", userId());
    }

    public void clearWebVideoHistory() {
        // Deletes every web video row, with no user filter.
        LitePal.deleteAll(WebVideoPlayHistory.class);
    }

    public void clearAllPodcastHistory() {
        LitePal.deleteAll(PodcastHistory.class);
    }

    public void clearIptvHistory() {
        LitePal.deleteAll(IptvHistory.class);
    }

    /** Every row of the user matching all three values is deleted; the date is compared as text. */
    public void deleteHistoryItemByUrlAndTitleAndDate(String url, String title, long date) {
        LitePal.deleteAll(BrowseHistory.class, "userid = ? and url = ? and title = ? and date = ?",
                userId(), url, title, String.valueOf(date));
    }

    public void deleteWebVideoById(long id) {
        // Deletes by primary key; an id that does not exist removes nothing.
        LitePal.delete(WebVideoPlayHistory.class, id);
    }

    public void deletePodcastHistoryById(long id) {
        LitePal.delete(PodcastHistory.class, id);
    }

    public void deleteIptvById(long id) {
        LitePal.delete(IptvHistory.class, id);
    }

    /** Tiles the user removed stay as rows marked userDeleted, so history does not bring them back. */
    public List<MostVisitedItem> getMostVisitedListFromDB() {
        // The flag is compared with the text "0". Tiles sort by type ascending, then newest
        // user-added, then most visits, then most recent visit.
        return orEmpty(LitePal.where("userDeleted = ?", "0")
                .order("type ASC, userAddTime DESC, visitedCount DESC, lastVisitedTime DESC")
                .find(MostVisitedItem.class));
    }

    public void deleteMostVisitedSite(String url) {
        // Only the first row with this URL is flagged. When no row has the URL, nothing is
        // written.
        MostVisitedItem item = LitePal.where("url = ?", url).findFirst(MostVisitedItem.class);
        if (item != null) {
            item.setUserDeleted(true);
            item.save();
        }
    }

    public void deleteAllMostVisitedSite() {
        ContentValues values = new ContentValues();
        values.put("userDeleted", true);
        // Flags every row, including rows already flagged. No row is removed, so the tiles can be
        // restored by clearing the flag.
        LitePal.updateAll(MostVisitedItem.class, values);
    }

    /**
     * Copies the date and twelve episode fields onto the given row. The row's identity is left
     * alone, so a row that was loaded earlier is updated when it is saved.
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

    /** One row per episode (its play address): playing it again only moves its date. */
    public void savePodcastHistory(PodcastMediaInfo pod, long date) {
        PodcastHistory history = LitePal.where("playUrl = ?", pod.getPlayUrl()).findFirst(PodcastHistory.class);
        if (history == null) history = new PodcastHistory();
        fillPodcastHistory(history, pod, date);
        history.save();
    }

    public static void saveIptvHistory(M3uBean bean, long date) {
        // A null item or title saves nothing, because the title is the key that finds the existing
        // row.
        if (bean != null && bean.getTitle() != null) {
            //check history
            IptvHistory proxyIptvHistory = LitePal.where("title = ?",
                            bean.getTitle())
                    .findFirst(IptvHistory.class);
            // The first row with the same title is reused, so replaying a channel overwrites its
            // fields and date.
            if (proxyIptvHistory == null) proxyIptvHistory = new IptvHistory();

            proxyIptvHistory.setTitle(bean.getTitle());
            proxyIptvHistory.setLogo(bean.getLogo());
            proxyIptvHistory.setGroupName(bean.getGroupName());
            proxyIptvHistory.setVideoUrl(bean.getVideoUrl());
            proxyIptvHistory.setIptvUrl(bean.getIptvUrl());
            proxyIptvHistory.setPlayListName(bean.getPlayListName());
            proxyIptvHistory.setStreamInfo(bean.getStreamInfo());
            proxyIptvHistory.setLoginInfo(bean.getLoginInfo());
            proxyIptvHistory.setDate(date);
            proxyIptvHistory.save();
        }
    }
}
