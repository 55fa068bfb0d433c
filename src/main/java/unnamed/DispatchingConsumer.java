package unnamed;

import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.browser.middleware.SearchApiImpl;
import com.ralsadex.browser.portal.browse.activity.PodcastDetailPageActivity;
import com.ralsadex.browser.portal.browse.fragment.PodcastEpisodeDetailFragment;
import com.ralsadex.browser.portal.browse.fragment.PodcastEpisodesFragment;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;
import com.ralsadex.browser.portal.home.fragment.PrivacySecurityFragment;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

import java.util.List;

/**
 * One class serves several callback interfaces. Kind is fixed at construction, and target must
 * have the type that the chosen path casts it to, or a ClassCastException follows.
 */
public final class DispatchingConsumer implements ResultConsumer, PermissionRequestListener, ListLoader {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Ignores kind, so target must be a PrivacySecurityFragment whenever this listener is used.
     */
    @Override
    public void onDialogResult(ConfirmDialog dialog) {
        PrivacySecurityFragment.openWebViewStore((PrivacySecurityFragment) this.target, dialog);
    }

    /**
     * Ignores kind, so target must be a DisposableCallbackObserver here.
     */
    public void onList(List list) {
        ((DisposableCallbackObserver) this.target).onNext(list);
    }

    // Routes the value to the handler selected by kind.
    @Override
    public void accept(Object obj) {
        // Kinds 0 to 9 go to PlayVideoViewModel and 10 to 15 to the podcast screens. Each kind's
        // target type and handler must stay paired.
        switch (this.kind) {
            case 0:
                PlayVideoViewModel.onDispatchSuccess((DispatchFunction) this.target, obj);
                return;
            case 1:
                PlayVideoViewModel.onDispatchFailure((DispatchFunction) this.target, obj);
                return;
            case 2:
                PlayVideoViewModel.onPageResult((PageCallback) this.target, obj);
                return;
            case 3:
                PlayVideoViewModel.onDispatchProgress((DispatchFunction) this.target, obj);
                return;
            case 4:
                PlayVideoViewModel.onListSuccess((ListCallback) this.target, obj);
                return;
            case 5:
                PlayVideoViewModel.onListFailure((ListCallback) this.target, obj);
                return;
            case 6:
                PlayVideoViewModel.onDispatchComplete((DispatchFunction) this.target, obj);
                return;
            case 7:
                PlayVideoViewModel.onDetailSuccess((DetailCallback) this.target, obj);
                return;
            case 8:
                PlayVideoViewModel.onDetailFailure((DetailCallback) this.target, obj);
                return;
            case 9:
                PlayVideoViewModel.onPageFailure((PageCallback) this.target, obj);
                return;
            case 10:
                PodcastDetailPageActivity.invokeOnResult((ShowDetailCallback) this.target, obj);
                return;
            case 11:
                PodcastDetailPageActivity.invokeOnError((ShowDetailCallback) this.target, obj);
                return;
            case 12:
                PodcastEpisodeDetailFragment.invokeDetailSuccessCallback((EpisodeDetailCallback) this.target, obj);
                return;
            case 13:
                PodcastEpisodeDetailFragment.invokeDetailErrorCallback((EpisodeDetailCallback) this.target, obj);
                return;
            case 14:
                PodcastEpisodesFragment.invokeEpisodesListSuccessCallback((PodcastEpisodesCallback) this.target, obj);
                return;
            case 15:
                PodcastEpisodesFragment.invokeEpisodesListErrorCallback((PodcastEpisodesCallback) this.target, obj);
                return;
            case 18:
                ((ActionDispatcher) this.target).invoke(obj);
                return;
            case 19:
                ((ActionHandler) this.target).invoke(obj);
                return;
            case 22:
                SearchForKeywordViewModel.onKeywordListResult((ListCallback) this.target, obj);
                return;
            case 23:
                SearchForKeywordViewModel.onKeywordSuccess((SearchKeywordCallback) this.target, obj);
                return;
            case 24:
                SearchForKeywordViewModel.onKeywordError((SearchKeywordCallback) this.target, obj);
                return;
            case 25:
                // This is the only case that casts the value itself, so it must be a Throwable.
                SearchM3uViewModel.onSearchError((SearchM3uViewModel) this.target, (Throwable) obj);
                return;
            case 28:
                SearchResultViewModel.acceptResults((SeriesDetailCallback) this.target, obj);
                return;
            // Every unlisted kind, including gaps such as 16, 17, 20, 21, 26 and 27, lands here.
            // It treats target as an ActionHandler.
            default:
                SearchResultViewModel.acceptError((ActionHandler) this.target, obj);
                return;
        }
    }

    /**
     * Ignores kind, so target must be a SearchRequest.
     */
    @Override
    public void load(DisposableCallbackObserver observer) {
        SearchApiImpl.startSearch((SearchRequest) this.target, observer);
    }
}
