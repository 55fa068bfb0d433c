/*
 * Coroutine body that finds the stored play source matching sourceName and sets its enabled flag,
 * search path and filter type. It saves the source and then has the view model refresh its source
 * list. create copies the captured values into a fresh instance for each completion. invoke runs
 * that copy's body at once with Unit.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel;

import kotlin.coroutines.Continuation;

public final class UpdatePlaySourceLambda extends SuspendLambda implements TwoArgFunction {
    public final String sourceName;
    public final boolean enabled;
    public final String filterType;
    public final String searchPath;
    public final SourcePreferencesViewModel viewModel;

    public UpdatePlaySourceLambda(String sourceName, boolean enabled, String filterType, String searchPath, SourcePreferencesViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.sourceName = sourceName;
        this.enabled = enabled;
        this.filterType = filterType;
        this.searchPath = searchPath;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdatePlaySourceLambda(this.sourceName, this.enabled, this.filterType, this.searchPath, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        // A new instance per call keeps each run's completion separate from this one's.
        final UpdatePlaySourceLambda lambdaParams = (UpdatePlaySourceLambda) this.create(t1, (Continuation) t2);
        Unit result = Unit.INSTANCE;
        // The body runs synchronously here, and Unit is returned whatever it produced.
        lambdaParams.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // This only fetches the executor and touches its class; the update below runs on the
        // calling thread.
        ServiceLocator2.getInstance().getIoExecutor().getClass();

        PlaySourceItem playSourceItem = DataHub.findPlaySourceByDomain(sourceName);
        // A missing source is only logged; the view model is still refreshed below.
        if (playSourceItem == null) {
            Log.d("PlaySourceModel", "update: null");
        } else {
            playSourceItem.setEnabled(enabled);
            playSourceItem.setSearchPath(searchPath);
            playSourceItem.setFilterType(filterType);
            // save is called after all three setters, so it sees every new value.
            playSourceItem.save();
            Log.d("PlaySourceModel", "update: " + playSourceItem);
        }

        viewModel.updateSourceList();
        return Unit.INSTANCE;
    }
}
