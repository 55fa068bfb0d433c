/*
 * A Function1 adapter that routes a result to one of three fragment handlers by kind: kinds 0 and
 * 1 receive an episode list, and any other kind receives a Throwable. The chosen handler's return
 * value is passed straight back.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.fragment.PodcastEpisodesFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PodcastEpisodesCallback implements Function1<Object, Object> {
    public final int kind;
    public final PodcastEpisodesFragment fragment;

    public PodcastEpisodesCallback(PodcastEpisodesFragment podcastEpisodesFragment, int i) {
        this.kind = i;
        this.fragment = podcastEpisodesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PodcastEpisodesFragment.setEpisodesUiState$lambda$2(this.fragment, (List) obj);
            case 1:
                return PodcastEpisodesFragment.setEpisodesUiState$lambda$3(this.fragment, (List) obj);
            default:
                return PodcastEpisodesFragment.setEpisodesUiState$lambda$4(this.fragment, (Throwable) obj);
        }
    }
}
