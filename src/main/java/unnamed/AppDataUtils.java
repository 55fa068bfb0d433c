/*
 * Static helpers read and write two LitePal tables: subscription rows keyed by user and url, and
 * most-visited rows keyed by url with a soft-delete flag that hides rows from the lookups and the
 * listing. The numbered static instances differ only in their type value, and the interface
 * callbacks on them either do nothing or return a fixed answer: a fresh list, or no retry on load
 * errors. The helpers keep no state of their own, so they may be called in any order.
 */
package unnamed;

import android.util.Base64;
import android.view.View;

import com.google.android.exoplayer2.upstream.Loader;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.litepal.LitePal;

/**
 * One class serves many interfaces, and every method behaves the same for all instances; the type
 * only tells the instances apart (the library-internal members that switched on it are in
 * AppDataUtilsRest, left out).
 */
public final class AppDataUtils implements SharedConstants, ContentClickListener, ListFactory, Loader.Callback<Loader.Loadable> {
    // Selects which behaviour this shared instance provides.
    public final int type;

    public static final AppDataUtils INSTANCE_ZERO = new AppDataUtils(0);

    public static final AppDataUtils INSTANCE_ONE = new AppDataUtils(1);

    /**
     * Only membership is checked (by addIfValid), so the order of these values does not matter.
     */
    public static final int[] VALID_INDICES = {8, 13, 11, 2, 0, 1, 7};

    public static final AppDataUtils INSTANCE_THREE = new AppDataUtils(3);

    public static final AppDataUtils INSTANCE_FOUR = new AppDataUtils(4);

    public static final AppDataUtils INSTANCE_TWENTY_SIX = new AppDataUtils(26);

    public static final AppDataUtils INSTANCE_TWENTY_SEVEN = new AppDataUtils(27);

    public static final AppDataUtils INSTANCE_TWENTY_EIGHT = new AppDataUtils(28);

    public static final AppDataUtils INSTANCE_TWENTY_NINE = new AppDataUtils(29);

    public AppDataUtils(int i) {
        this.type = i;
    }

    /**
     * An empty result is turned into null, not an empty list, so callers must check for null; rows
     * come newest subscribeDate first.
     */
    public static List<SubscribeData> findSubscriptionsByUser(String userId) {
        List<SubscribeData> find = LitePal.where("userId = ?", userId).order("subscribeDate DESC").find(SubscribeData.class);
        if (find != null && !find.isEmpty()) {
            return find;
        }
        Logger2.log("explorer_oversea", 4, "Database has no subscribed data of " + userId);
        return null;
    }

    /**
     * If a user has saved the same url more than once, the row with the latest subscribeDate is
     * returned.
     */
    public static SubscribeData findSubscription(String userId, String url) {
        List<SubscribeData> find = LitePal.where("userId = ? and url = ?", userId, url).order("subscribeDate DESC").find(SubscribeData.class);
        if (find != null && !find.isEmpty()) {
            return find.get(0);
        }
        Logger2.log("explorer_oversea", 4, "Database has no subscribed data of " + url);
        return null;
    }

    /**
     * Works as an upsert keyed by url: a new url is inserted and 1 is returned if the save
     * succeeds. An existing row is overwritten only for type 1, which always applies and also
     * returns 1 on success, or for type 2 when the row is not user-deleted, which returns 0 even
     * when saved. Any other type leaves an existing row untouched.
     */
    public static int saveMostVisited(MostVisitedItem mostVisitedItem) {
        MostVisitedItem mostVisitedItem2 = (MostVisitedItem) LitePal.where("url = ?", mostVisitedItem.getUrl()).findFirst(MostVisitedItem.class);
        if (mostVisitedItem2 == null) {
            if (mostVisitedItem.save()) {
                return 1;
            }
        } else if (mostVisitedItem.getType() == 1) {
            mostVisitedItem2.setTitle(mostVisitedItem.getTitle());
            mostVisitedItem2.setIcon(mostVisitedItem.getIcon());
            mostVisitedItem2.setType(mostVisitedItem.getType());
            mostVisitedItem2.setVisitedCount(mostVisitedItem.getVisitedCount());
            mostVisitedItem2.setLastVisitedTime(mostVisitedItem.getLastVisitedTime());
            mostVisitedItem2.setUserAddTime(mostVisitedItem.getUserAddTime());
            // A type 1 save brings back a row the user had deleted; a type 2 save never does this.
            mostVisitedItem2.setUserDeleted(false);
            if (mostVisitedItem2.save()) {
                return 1;
            }
        } else if (mostVisitedItem.getType() == 2 && !mostVisitedItem2.getUserDeleted()) {
            mostVisitedItem2.setTitle(mostVisitedItem.getTitle());
            mostVisitedItem2.setIcon(mostVisitedItem.getIcon());
            mostVisitedItem2.setType(mostVisitedItem.getType());
            mostVisitedItem2.setVisitedCount(mostVisitedItem.getVisitedCount());
            mostVisitedItem2.setLastVisitedTime(mostVisitedItem.getLastVisitedTime());
            mostVisitedItem2.setUserAddTime(mostVisitedItem.getUserAddTime());
            // The save result is ignored, so this path always ends with 0.
            mostVisitedItem2.save();
        }
        return 0;
    }

    /**
     * Matches only rows whose userDeleted column is stored as 0, the same filter
     * findAllMostVisited uses, so deleted urls count as absent.
     */
    public static Boolean hasMostVisitedUrl(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        return ((MostVisitedItem) LitePal.where("url = ? AND userDeleted = ?", str, "0").findFirst(MostVisitedItem.class)) != null;
    }

    /**
     * Every matching row for this user and url is removed; the count is only logged, not returned.
     */
    public static void deleteSubscribeData(String str, String str2) {
        Logger2.logDebug("PelreVio deleteSubscribeData mCount " + LitePal.deleteAll((Class<?>) SubscribeData.class, "userId = ? and url = ?", str, str2) + " subscribed data: " + str2);
    }

    /**
     * Example: adding 13 to an empty list gives [13]; adding 13 again leaves it unchanged; adding
     * 3 is ignored because 3 is not in VALID_INDICES.
     */
    public static void addIfValid(int i, ArrayList list) {
        if (ArraysKt.indexOf(VALID_INDICES, i) != -1 && !list.contains(Integer.valueOf(i))) {
            list.add(Integer.valueOf(i));
        }
    }

    /**
     * Example: for "data:image/png;base64,AAAA" the part before the first comma ends with
     * ";base64", so "AAAA" is decoded with Base64 default flags. Each failed check shows a debug
     * toast and returns null.
     */
    public static ByteArrayInputStream dataUrlToStream(String str) {
        if (!str.startsWith("data:image")) {
            DebugToaster.show("Not a valid image data URL.");
            return null;
        }
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            DebugToaster.show("Missing comma in data URL.");
            return null;
        } else if (!str.substring(0, indexOf).endsWith(";base64")) {
            DebugToaster.show("Not a base64 image data URL.");
            return null;
        } else {
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
    }

    /**
     * Rows are ordered by type ascending first; within a type, user-added time, then visit count,
     * then last visit decide the order, most recent or largest first.
     */
    public static List findAllMostVisited() {
        return LitePal.where("userDeleted = ?", "0").order("type ASC, userAddTime DESC, visitedCount DESC, lastVisitedTime DESC").find(MostVisitedItem.class);
    }

    @Override
    public Loader.LoadErrorAction onLoadError(Loader.Loadable session, long j, long elapsedRealtime, IOException cause, int count) {
        // Returns the same action whatever the error or retry count: no retry.
        return Loader.DONT_RETRY;
    }

    /**
     * The cancel, complete, click and focus callbacks are deliberately empty for every instance.
     */
    @Override
    public void onLoadCanceled(Loader.Loadable task, long j, long j2, boolean z) {
    }

    /**
     * Each call returns a new, separate empty list.
     */
    @Override
    public Object create() {
        return new ArrayList();
    }

    @Override
    public void onLoadCompleted(Loader.Loadable task, long j, long j2) {
    }

    @Override
    public void onClick(Object item) {
    }

    @Override
    public void onFocusChanged(View view, Object item, boolean z) {
    }
}
