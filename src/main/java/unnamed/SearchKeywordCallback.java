package unnamed;

import com.ralsadex.browser.model.data.search.TrendSearchResp;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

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
            case 0:
                return SearchForKeywordViewModel.handleTrendSearchResponse(this.viewModel, (TrendSearchResp) obj);
            default:
                return SearchForKeywordViewModel.handleTrendSearchError(this.viewModel, (Throwable) obj);
        }
    }
}
