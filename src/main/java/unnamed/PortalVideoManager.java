/*
 * Lists and removes the sites left out of video detection, stored as VideoDetect rows in the
 * LitePal database. A single eager instance serves every caller.
 */
package unnamed;

import android.content.Context;

import com.ralsadex.browser.model.data.VideoDetect;

import org.litepal.LitePal;

import java.util.List;

/**
 * Written from its caller (VideoDetectListFragment): the sites left out of video detection, kept
 * as VideoDetect rows (the browser page's detection button adds and removes them, see
 * VideoDetectToggler). One instance serves the process.
 */
public final class PortalVideoManager {
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static final PortalVideoManager INSTANCE = new PortalVideoManager();

    private PortalVideoManager() {
    }

    public static PortalVideoManager getInstance() {
        return INSTANCE;
    }

    /** Every site left out of video detection. */
    public List<VideoDetect> getVideoDetectList() {
        // Returns every stored row; an empty table gives an empty list.
        return LitePal.findAll(VideoDetect.class);
    }

    /** Gives the site back to video detection: every row naming it leaves the list. */
    public void sendVideoDetection(Context context, VideoDetect item) {
        // Deletes by the site column, so every row with that site goes, including duplicates; the
        // item's other fields don't matter.
        LitePal.deleteAll(VideoDetect.class, "unVideoDetectWeb = ?", item.getUnVideoDetectWeb());
    }
}
