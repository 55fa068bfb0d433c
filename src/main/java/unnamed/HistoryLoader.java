/*
 * Coroutine body for HistoryViewModel that clears or loads stored history, with caseIndex choosing
 * one of seven operations. Indexes 0 to 3 delete records through LitePal: browse history for the
 * view model's userID, then all web video, podcast and IPTV history. Indexes 4, 5 and 6 load IPTV,
 * podcast and web video history newest first and post the list to the matching LiveData of the
 * view model. invoke builds a fresh instance for the same operation via create and runs
 * invokeSuspend on it, which logs a row count and returns hv3.a.
 */
package unnamed;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.model.data.history.PodcastHistory;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;
import com.ralsadex.browser.portal.home.viewmodel.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.litepal.LitePal;

public final class HistoryLoader extends ek3 implements j71 {
    // Selects which history operation this coroutine body performs.
    public final int caseIndex;
    /**
     * The view model supplies the user ID, the history model and the LiveData holders that the
     * operations read from and post to.
     */
    public final HistoryViewModel viewModel;

    /**
     * caseIndex is stored as given. Any value outside 0 to 5 runs the default branch, which loads
     * web video history.
     */
    public HistoryLoader(HistoryViewModel viewModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /**
     * Copies this loader for a new continuation and ignores the scope argument. An index above 5
     * or below 0 is normalised to 6, which selects the same default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new HistoryLoader(viewModel, continuation, 0);
            case 1:
                return new HistoryLoader(viewModel, continuation, 1);
            case 2:
                return new HistoryLoader(viewModel, continuation, 2);
            case 3:
                return new HistoryLoader(viewModel, continuation, 3);
            case 4:
                return new HistoryLoader(viewModel, continuation, 4);
            case 5:
                return new HistoryLoader(viewModel, continuation, 5);
            default:
                return new HistoryLoader(viewModel, continuation, 6);
        }
    }

    /**
     * Every branch does the same thing. It creates a new loader for the given continuation, runs
     * its invokeSuspend with hv3.a and returns that result.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (caseIndex) {
            case 0:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            case 1:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            case 2:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            case 3:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            case 4:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            case 5:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
            default:
                return ((HistoryLoader) create((f80) coroutineScope, (Continuation) continuation)).invokeSuspend(hv3.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch finishes its database work inside this call and returns hv3.a.
        hv3 unit = hv3.a;
        HistoryViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0: {
                lb5.c(obj);
                DatabaseManager cacheManager = ServiceLocator2.getInstance().getCacheManager();
                // LitePal takes the WHERE clause first and the placeholder values after it. Only
                // rows whose userid equals viewModel.userID are deleted, so other users' history
                // stays.
                String[] conditions = {"userid = ?", viewModel.userID};
                cacheManager.getClass();
                // deleteAll returns the number of rows removed, and that number is only logged.
                // For example, 12 rows gives "Delete 12 history".
                int deletedCount = LitePal.deleteAll(BrowseHistory.class, conditions);
                Logger2.d("explorer_oversea", 4, "Delete " + deletedCount + " history");
                return unit;
            }

            case 1: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                // With no conditions, deleteAll removes every WebVideoPlayHistory row regardless
                // of user.
                int deletedCount = LitePal.deleteAll(WebVideoPlayHistory.class);
                Logger2.d("HistoryModel", 3, "deleteAllWebVideoHistories: deletedCount = " + deletedCount);
                return unit;
            }

            case 2: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                int deletedCount = LitePal.deleteAll(PodcastHistory.class);
                Logger2.d("HistoryModel", 3, "deleteAllPodcastHistories: deletedCount = " + deletedCount);
                return unit;
            }

            case 3: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                int deletedCount = LitePal.deleteAll(IptvHistory.class);
                Logger2.d("HistoryModel", 3, "deleteAllIptvHistories: deletedCount = " + deletedCount);
                return unit;
            }

            case 4: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                // Sorting by the date column in descending order puts the most recent entry first
                // in the posted list.
                List histories = LitePal.order("date desc").find(IptvHistory.class);
                StringBuilder sb = new StringBuilder("getAllIptvHistories: count = ");
                // A null result is logged as a count of 0 instead of being dereferenced.
                sb.append(histories != null ? histories.size() : 0);
                Logger2.d("HistoryModel", 3, sb.toString());
                // Observers always receive a list, because a null query result is replaced by a
                // new empty ArrayList. postValue lets this run off the main thread.
                if (histories == null) {
                    viewModel.getMIptvHistoryLiveData().postValue(new ArrayList());
                } else {
                    viewModel.getMIptvHistoryLiveData().postValue(histories);
                }
                return unit;
            }

            case 5: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                List histories = LitePal.order("date desc").find(PodcastHistory.class);
                StringBuilder sb = new StringBuilder("getAllPodcastHistories: count = ");
                sb.append(histories != null ? histories.size() : 0);
                Logger2.d("HistoryModel", 3, sb.toString());
                if (histories == null) {
                    viewModel.getMPodcastHistoryLiveData().postValue(new ArrayList());
                } else {
                    viewModel.getMPodcastHistoryLiveData().postValue(histories);
                }
                return unit;
            }

            // Handles index 6 and any other value not matched above.
            default: {
                lb5.c(obj);
                viewModel.getMHistoryModel().getClass();
                List histories = LitePal.order("date desc").find(WebVideoPlayHistory.class);
                StringBuilder sb = new StringBuilder("getAllWebVideoHistories: count = ");
                sb.append(histories != null ? histories.size() : 0);
                Logger2.d("HistoryModel", 3, sb.toString());
                if (histories == null) {
                    viewModel.getMWebVideoHistoryLiveData().postValue(new ArrayList());
                } else {
                    viewModel.getMWebVideoHistoryLiveData().postValue(histories);
                }
                return unit;
            }
        }
    }
}
