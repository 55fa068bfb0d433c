/*
 * Bundles many unrelated callbacks into one Function1, and dispatchId, fixed at construction,
 * picks the body that invoke runs. Most ids log the argument, or publish a recommendation bean to
 * PlayerRecommendData, and return Unit. Ids 14 to 16 and 18 return a derived value. Ids 21 to 28
 * and the default forward to PlayVideoViewModel and return its result. The argument's type depends
 * on the id, so callers must pass the type that id casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.MainApplication;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;
import com.ralsadex.browser.model.data.web.VideoRecommendBean;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class DispatchFunction implements Function1<Object, Object> {
    /**
     * Ids with no case of their own, 17 included, reach the default branch, which treats the
     * argument as a Throwable.
     */
    public final int dispatchId;

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Job noElement = null;
        switch (this.dispatchId) {
            // Ids 0 to 3 are BookMarkViewModel's IPTV unsubscribe results, 4 to 13 the
            // BrowserViewModel request results.
            case 0:
                Log.d("IptvCommunity", "deleteAllIptvBookMarks communityIdList result: " + (Boolean) arg);
                break;
            case 1:
                Log.d("IptvCommunity", "deleteAllIptvBookMarks communityIdList result: false");
                ((Throwable) arg).printStackTrace();
                break;
            case 2:
                Log.d("IptvCommunity", "deleteIptvItem: " + (Boolean) arg);
                break;
            case 3:
                Log.d("IptvCommunity", "deleteIptvItem: false");
                ((Throwable) arg).printStackTrace();
                break;
            case 4:
                LogUtil.logError("reportLocalAdultData***some***error " + (Throwable) arg);
                break;
            case 5: {
                JavVideoRecommendBean bean = (JavVideoRecommendBean) arg;
                // A null bean or a null list leaves the live data untouched.
                if (bean != null && bean.getRecList() != null) {
                    LogUtil.logDebug("mPlayerJavRecommendLiveData != null");
                    PlayerRecommendData.INSTANCE.getJavRecommend().setValue(bean);
                }
                break;
            }
            case 6:
                LogUtil.logDebug("reportOpenGraphInfo data: " + (String) arg);
                break;
            case 7:
                LogUtil.logError("reportOpenGraphInfo fail: " + (Throwable) arg);
                break;
            case 8:
                LogUtil.logDebug("reportFreeStreamingPlayedUrl***suc browser " + (String) arg);
                break;
            case 9:
                LogUtil.logError("reportFreeStreamingPlayedUrl***error browser " + (Throwable) arg);
                break;
            case 10: {
                VideoRecommendBean bean = (VideoRecommendBean) arg;
                // Only a bean with a non-null recommend list is published.
                if (bean.getRecommendList() != null) {
                    PlayerRecommendData.INSTANCE.getVideoRecommend().setValue(bean);
                }
                break;
            }
            case 11:
                LogUtil.logError("getPlayerRecommendData*** " + (Throwable) arg);
                break;
            case 12:
                LogUtil.logError("getPlayerJavRecommendData*** " + (Throwable) arg);
                break;
            case 13:
                LogUtil.logError("reportAdultDomain***error " + (Throwable) arg);
                break;
            case 14: {
                // Works as a filter over coroutine context elements. It returns the element as a
                // Job, or null for any other kind of element.
                CoroutineContext.Element element = (CoroutineContext.Element) arg;
                return element instanceof Job ? (Job) element : noElement;
            }
            case 15:
                // Unwraps one level and returns null when the throwable has no cause.
                return ((Throwable) arg).getCause();
            case 16:
                return ((Throwable) arg).getCause();
            case 18: {
                // Prunes date sets in the preferences. Each Set-valued entry is either removed,
                // when it lacks today's date, or replaced by an unmodifiable set holding only
                // today's date. For example, a set with yesterday's and today's strings becomes
                // one with only today's and adds 1 to the count. Values that are not sets, such as
                // the stored count itself, are skipped.
                PreferencesState state = (PreferencesState) arg;
                PreferenceKey countKey = PreferenceGroupStore.COUNT_KEY;
                Map map = state.asMap();
                Map valueMap = state.valueMap;
                long count = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    PreferenceKey key = (PreferenceKey) entry.getKey();
                    Set value = (Set) entry.getValue();
                    // Worked out for each entry from the current clock, in the UTC form that
                    // formatDate produces.
                    String today = formatDate(System.currentTimeMillis());
                    // Drop sets that no longer contain the current date
                    if (!value.contains(today)) {
                        state.checkMutable();
                        valueMap.remove(key);
                        continue;
                    }
                    Object[] elements = {today};
                    // The set starts empty, so adding the single element always succeeds and the
                    // set ends up holding exactly today's date.
                    HashSet set = new HashSet<>(1);
                    Object first = elements[0];
                    Objects.requireNonNull(first);
                    if (!set.add(first)) {
                        throw new IllegalArgumentException(StringUtils2.concatObject(first, "duplicate element: "));
                    }
                    state.set(key, Collections.unmodifiableSet(set));
                    count += 1L;
                }
                // When no set is left, the count key is removed instead of being stored as zero.
                if (count == 0L) {
                    state.checkMutable();
                    valueMap.remove(countKey);
                } else {
                    state.set(countKey, count);
                }
                // This id returns null, not Unit.
                return null;
            }
            case 19: {
                Throwable error = (Throwable) arg;
                int initMarker = MainApplication.initMarker;
                LogUtil.logError("PelreVio Rxjava get an exception:**** " + error);
                break;
            }
            case 20:
                LogUtil.logError("requestEpisodeDetailInfo: ****** ", (Throwable) arg);
                break;
            case 21:
                // From here on, each case returns whatever its PlayVideoViewModel handler returns.
                return PlayVideoViewModel.handleVideoRecommendSuccess((VideoRecommendBean) arg);
            case 22:
                return PlayVideoViewModel.handleVideoRecommendError((Throwable) arg);
            case 23:
                return PlayVideoViewModel.handleDetailRequestError((Throwable) arg);
            case 24:
                return PlayVideoViewModel.handleTextResult((String) arg);
            case 25:
                return PlayVideoViewModel.handleTextRequestError((Throwable) arg);
            case 26:
                return PlayVideoViewModel.handlePlaySourceSuccess((PlaySourceItem) arg);
            case 27:
                return PlayVideoViewModel.handlePlaySourceError((Throwable) arg);
            case 28:
                return PlayVideoViewModel.handlePlaybackError((Throwable) arg);
            // Reached by 17 and by any id outside 0 to 28. The argument must be a Throwable.
            default:
                return PlayVideoViewModel.handleRequestError((Throwable) arg);
        }

        return unit;
    }

    /**
     * The argument is ignored, so every instance made this way runs the preference-pruning branch,
     * id 18.
     */
    public DispatchFunction(Object sessionIdGenerator) {
        this.dispatchId = 18;
    }

    public DispatchFunction(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    /** The stored dates' form: year-month-day in UTC, e.g. "2026-12-15". */
    private static String formatDate(long millis) {
        // A fixed locale keeps the digits ASCII, and the UTC zone makes the day the same in every
        // device time zone. A new formatter on each call avoids sharing a SimpleDateFormat, which
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
