/*
 * Kotlin-style two-argument coroutine body whose work depends on an int mode. Mode 0 loads every
 * WebVideoHistory row from LitePal and dispatches a copy of the list. Mode 1 saves one history
 * entry. Mode 2 publishes a campaign state to a ConsentViewModel's campaign live data. Calling
 * invoke clones the coroutine with a new continuation through create, then runs invokeSuspend at
 * once and returns UnitResult.
 */
package unnamed;

import com.ralsadex.browser.model.data.web.WebVideoHistory;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.Campaign;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.litepal.LitePal;

public final class WatchHistoryCoroutine extends CoroutineLambda implements TwoArgFunction {
    // 0: load all watch history, 1: save one history entry, 2: publish the campaign state
    public final int mode;
    public final Object value;
    public final Object owner;

    /**
     * Constructor used for modes 0 and 2. In mode 0, value is a ServiceDispatcher and owner a
     * LazyInstance. In mode 2, value is a ConsentViewModel and owner a Campaign.
     */
    public WatchHistoryCoroutine(Object value, Object owner, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.value = value;
        this.owner = owner;
    }

    /**
     * Mode 1 has its own constructor whose arguments come owner first, then the history entry as
     * value.
     */
    public WatchHistoryCoroutine(LazyInstance fragmentSaveWatchHistory, WebVideoHistory webVideoHistory, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.owner = fragmentSaveWatchHistory;
        this.value = webVideoHistory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps this instance's mode, value and owner and takes only the new
        // continuation. The first argument is ignored.
        switch (this.mode) {
            case 0:
                return new WatchHistoryCoroutine((ServiceDispatcher) this.value, (LazyInstance) this.owner, continuation, 0);
            case 1:
                return new WatchHistoryCoroutine((LazyInstance) this.owner, (WebVideoHistory) this.value, continuation);
            default:
                return new WatchHistoryCoroutine((ConsentViewModel) this.value, (Campaign) this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SettingsProvider and then dropped by create. Only the
        // continuation reaches the new instance.
        WatchHistoryCoroutine watchHistoryCoroutine = (WatchHistoryCoroutine) create((SettingsProvider) obj, (Continuation) obj2);
        UnitResult unit2 = UnitResult.INSTANCE;
        watchHistoryCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        Object obj2 = this.value;
        switch (this.mode) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                try {
                    ServiceDispatcher serviceDispatcher = (ServiceDispatcher) obj2;
                    List list = LitePal.findAll(WebVideoHistory.class);
                    // The rows are copied into a new ArrayList before the dispatcher receives
                    // them.
                    serviceDispatcher.dispatch(new ArrayList<>(list));
                } catch (Exception e) {
                    // Any exception while loading or dispatching is logged and swallowed, so the
                    // coroutine still returns UnitResult.
                    ErrorLogger4.logError("getAllWatchHistory*** ", e);
                }
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                try {
                    ((WebVideoHistory) obj2).save();
                } catch (Exception e) {
                    // As in mode 0, a failed save is only logged and the coroutine returns
                    // normally.
                    ErrorLogger4.logError("saveWatchHistory*** ", e);
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                androidx.lifecycle.c liveData = ConsentViewModel.getCampaignLiveData((ConsentViewModel) obj2);
                CampaignState state;
                try {
                    // If building CampaignLoaded throws, the state falls back to the
                    // CampaignFailed singleton.
                    state = new CampaignLoaded((Campaign) this.owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    state = CampaignFailed.INSTANCE;
                }
                // The live data is set in both cases, so it always receives one of the two states.
                liveData.setValue(state);
                return unit;
        }
    }
}
