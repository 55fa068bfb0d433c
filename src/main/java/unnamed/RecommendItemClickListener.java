/*
 * Opens a detail page for the clicked recommendation through a BrowseApi taken from the service
 * locator, passing the movie video type, the title and the TMDB id.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;

/**
 * A click on a poster of the personalized recommendations row (PersonalizedRecommendAdapter):
 * opens the title's media detail page by its TMDB id, as the trending posters do. An item sent
 * without a TMDB id does nothing.
 */
public final class RecommendItemClickListener implements View.OnClickListener {
    public final PersonalizedRecommendAdapter adapter;
    public final PersonalizedRecommendBean item;
    public final int position;
    public final int kind;

    public RecommendItemClickListener(PersonalizedRecommendAdapter adapter, PersonalizedRecommendBean item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Long tmdbId = item.getTmdbId();
        // The id is boxed, so it is checked for null before longValue unboxes it; without this
        // check a click on such an item would throw.
        if (tmdbId == null) {
            return;
        }
        // The recommendations carry a release year, not a media type: they are movies.
        BrowseApi api = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
        api.openMediaDetailPageActivity(AppGlobals.videoTypeMovie, item.getTitle(), tmdbId.longValue(), "");
    }
}
