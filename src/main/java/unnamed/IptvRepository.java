/*
 * Queries and changes for saved playlists and their channels, all done through LitePal. Each query
 * is built inside Observable.fromCallable, so nothing touches the database until a subscriber runs
 * it, on whatever scheduler that caller picks. Channels are tied to their playlist only by
 * playListName. Every delete here keeps channel rows whose bookMark is not 0, so favourites
 * outlive the playlist they came from.
 */
package unnamed;

import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.M3uBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.litepal.LitePal;

/**
 * The stored M3U playlists (IptvPlayList, one per added URL) and their channels (M3uBean, keyed by
 * the playlist's name), read and changed through LitePal. Each query is an Observable the view
 * models run off the main thread.
 */
public class IptvRepository implements M3uOwner {

    /** Stores the channels of one fetched playlist and its watch-list entry; false when empty. */
    public boolean insertM3uList(List<M3uBean> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Every channel in one fetch is taken to share the first one's playlist name and URL, and
        // the watch-list entry is built from that first channel.
        M3uBean first = list.get(0);
        String playListName = first.getPlayListName();
        // Adding the same name again replaces that playlist's channels; favourites stay.
        LitePal.deleteAll(M3uBean.class, "playListName = ? AND bookMark = 0", playListName);
        // Removing the old watch-list row first means a name has only one entry after the save.
        LitePal.deleteAll(IptvPlayList.class, "playListName = ?", playListName);
        boolean saved = LitePal.saveAll(list);
        IptvPlayList playList = new IptvPlayList();
        playList.setPlayListName(playListName);
        playList.setIptvUrl(first.getIptvUrl());
        playList.setSize(list.size());
        // save() always runs, even when saveAll failed, and the result is true only if both saves
        // succeeded. For example, channels saved but the entry failing gives false.
        return playList.save() && saved;
    }

    public Observable<List<IptvPlayList>> getPlayListHistory() {
        return Observable.fromCallable(() -> LitePal.findAll(IptvPlayList.class));
    }

    public Observable<Integer> clearAllPlayHistory() {
        return Observable.fromCallable(() -> {
            // Only non-favourite channels are removed, and the count returned is the number of
            // playlist rows deleted, not channels.
            LitePal.deleteAll(M3uBean.class, "bookMark = 0");
            return LitePal.deleteAll(IptvPlayList.class);
        });
    }

    /** Deletes one saved playlist and its channels; the watch list passes the playlist's name. */
    public Observable<Integer> deletePlayListHistoryByUrl(String playListName) {
        return Observable.fromCallable(() -> {
            LitePal.deleteAll(M3uBean.class, "playListName = ? AND bookMark = 0", playListName);
            // The count is the number of watch-list rows removed, so it is 0 when no playlist has
            // that name.
            return LitePal.deleteAll(IptvPlayList.class, "playListName = ?", playListName);
        });
    }

    /** The group titles of one playlist, in the order they first appear. */
    public Observable<List<String>> getAllCategoryDataTest(String playListName) {
        return Observable.fromCallable(() -> {
            // A LinkedHashSet drops repeated group names but keeps the order in which they first
            // appear. For example, the groups A, B, A, C give [A, B, C].
            LinkedHashSet<String> groups = new LinkedHashSet<>();
            for (M3uBean bean : LitePal.where("playListName = ?", playListName).find(M3uBean.class)) {
                groups.add(bean.getGroupName());
            }
            return new ArrayList<>(groups);
        });
    }

    /** All channels of one playlist, limit rows from offset. */
    public Observable<List<M3uBean>> getM3uPlayList(String playListName, int limit, int offset) {
        // This is paging: for example, limit 20 with offset 40 returns the third page of 20 rows.
        return Observable.fromCallable(() -> LitePal.where("playListName = ?", playListName)
                .limit(limit).offset(offset).find(M3uBean.class));
    }

    /** The channels of one group of one playlist, limit rows from offset. */
    public Observable<List<M3uBean>> getCategoryListByGroup(String groupName, String playListName, int limit, int offset) {
        return Observable.fromCallable(() -> LitePal.where("groupName = ? AND playListName = ?", groupName, playListName)
                .limit(limit).offset(offset).find(M3uBean.class));
    }

    /** Stored channels whose name holds the keyword, limit rows from offset. */
    public Observable<List<M3uBean>> searchIptvByKeyWord(String keyword, int limit, int offset) {
        // The keyword is placed between % wildcards, so "news" matches any title that contains it.
        // The search covers every playlist, not just one.
        return Observable.fromCallable(() -> LitePal.where("title LIKE ?", "%" + keyword + "%")
                .limit(limit).offset(offset).find(M3uBean.class));
    }

    /** The channels of one group of one playlist, the list the player switches through. */
    public Observable<List<M3uBean>> getLinkList(String groupName, String playListName) {
        // There is no limit or offset here, so the whole group is loaded at once.
        return Observable.fromCallable(() -> LitePal.where("groupName = ? AND playListName = ?", groupName, playListName)
                .find(M3uBean.class));
    }
}
