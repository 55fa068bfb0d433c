/*
 * Reads and deletes VideoInfoTable rows through LitePal's static API. Every query is filtered by
 * userId, so one user's calls never touch another user's rows, and the values are bound as ?
 * parameters.
 */
package unnamed;

import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

import java.util.List;

import org.litepal.LitePal;

/**
 * The user's saved web videos (VideoInfoTable rows, stored through LitePal), as the app singleton
 * hands them out (ServiceLocator2.getVideoInfoStore): the bookmark screen's web-video tab lists
 * and deletes them.
 */
public class VideoInfoRepository {

    /** The user's saved videos, newest first. */
    public List<VideoInfoTable> queryAllVideoInfo(String userId) {
        return LitePal.where("userId = ?", userId).order("date desc").find(VideoInfoTable.class);
    }

    /** The user's saved video with this address, or null. */
    public VideoInfoTable queryVideo(String userId, String videoUrl) {
        return LitePal.where("userId = ? and videoUrl = ?", userId, videoUrl).findFirst(VideoInfoTable.class);
    }

    /**
     * Returns how many rows were deleted, which is zero when the user has none.
     */
    public int deleteAllVideoInfo(String userId) {
        return LitePal.deleteAll(VideoInfoTable.class, "userId = ?", userId);
    }

    /**
     * Matches both userId and id, so an id that belongs to another user deletes nothing and
     * returns 0.
     */
    public int deleteVideoInfoById(String userId, String id) {
        return LitePal.deleteAll(VideoInfoTable.class, "userId = ? and id = ?", userId, id);
    }
}
