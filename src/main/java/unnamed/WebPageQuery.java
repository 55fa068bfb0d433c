/*
 * LitePal queries over stored web-page parse results and video-detect records. Rows are matched by
 * user id, page URL or an unVideoDetectWeb value. Both parse-result lookups sort by date
 * descending, so the newest matching row is returned, or null when nothing matches. Arguments are
 * bound to "?" placeholders rather than joined into the SQL text.
 */
package unnamed;

import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.web.WebPageParseResult;

import java.util.List;

import org.litepal.LitePal;

public final class WebPageQuery {

    /**
     * findFirst returns null when no row matches the user id.
     */
    public static WebPageParseResult findLatestByUserId(String userId) {
        return LitePal
                .where("userId = ?", userId)
                .order("date desc")
                .findFirst(WebPageParseResult.class);
    }

    public static WebPageParseResult findByUserIdAndUrl(String userId, String webUrl) {
        List<WebPageParseResult> list = LitePal
                .where("userId = ? and webUrl = ?", userId, webUrl)
                .order("date desc")
                .find(WebPageParseResult.class);
        // Returns the newest of all matches, or null for an empty or null list.
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }

    /**
     * True when at least one VideoDetect row has exactly this unVideoDetectWeb value.
     */
    public static boolean hasVideoDetect(String unVideoDetectWeb) {
        return LitePal
                .where("unVideoDetectWeb = ?", unVideoDetectWeb)
                .count(VideoDetect.class) > 0;
    }
}
