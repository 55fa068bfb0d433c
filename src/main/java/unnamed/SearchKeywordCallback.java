package unnamed;

import com.ralsadex.browser.model.data.search.TrendSearchResp;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchKeywordCallback implements Function1<Object, Object> {
    public final int index;
    public final SearchForKeywordViewModel viewModel;

    public SearchKeywordCallback(SearchForKeywordViewModel searchForKeywordViewModel, int i) {
        this.index = i;
        this.viewModel = searchForKeywordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            // The trend search's answer goes to the view model's trend live data, as its own
            // callbacks do: the response on success, null on failure.
            case 0:
                this.viewModel.getTrendLiveData().setValue((TrendSearchResp) obj);
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TRENDING_SEARCHES_DATA_SUCCESS");
                return Unit.INSTANCE;
            default:
                this.viewModel.getTrendLiveData().setValue(null);
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TRENDING_SEARCHES_DATA_FAILURE");
                return Unit.INSTANCE;
        }
    }
}
