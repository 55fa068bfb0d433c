/*
 * Holds one trending poster and decides where a tap on it leads. The adapter puts the bound item
 * into data, and onClick does nothing without it. Items whose isCapybabaExists is false open the
 * media detail page when type, title and id are all present. Other items first load the cached
 * capy feature config. They go to capy search results only when the trending switch is on, the
 * zone is in the allowed country list and the title is non-empty; otherwise they fall back to the
 * detail page under the same rules. Each navigation logs CLICK_TRENDING_POSTER with its jump
 * target.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.bean.CapyFeatureConfig;
import com.ralsadex.browser.model.data.recommend.TmdbMediaRecommendBean;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingPosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView posterView;
    public final TextView titleView;
    public TmdbMediaRecommendBean data;

    public TrendingPosterViewHolder(View view) {
        super(view);
        View cardPoster = view.findViewById(R.id.card_poster);
        this.posterView = (ImageView)cardPoster;
        View cardTitle = view.findViewById(R.id.card_title);
        this.titleView = (TextView)cardTitle;
        // The whole item view is the click target, so a tap anywhere on the card reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        TmdbMediaRecommendBean item = this.data;
        if (item == null) {
            return;
        }
        if (!item.isCapybabaExists()) {
            boolean canOpenDetail = false;
            // The detail page needs the video type, the title and the tmdb id; if any of them is
            // missing, the tap is ignored.
            if (!TextUtils.isEmpty(item.getVideoType()) && !TextUtils.isEmpty(item.getTitle()) && item.getTmdbId() != null) {
                canOpenDetail = true;
            }
            if (canOpenDetail) {
                String title = item.getTitle();
                Long tmdbId = item.getTmdbId();
                Bundle bundle = new Bundle();
                bundle.putString("title", title != null ? title : "");
                bundle.putLong("tmdb_id", tmdbId != null ? tmdbId.longValue() : 0);
                bundle.putString("jump_target", "MovieDetailFragment");
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_TRENDING_POSTER", bundle);
                BrowseApi api = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
                String type = item.getVideoType();
                String title2 = item.getTitle();
                Number id = item.getTmdbId();
                // getTmdbId was checked non-null above, so unboxing here cannot throw.
                api.openMediaDetailPageActivity(type, title2, id.longValue(), "");
            }
            return;
        }
        // The capy feature config is read from preferences once and cached.
        if (!MediaCarouselAdapter.capyFeatureLoaded) {
            String json = ConfigManager.get("capy_feature").preferences.getString("capy_feature_json", "");
            // Blank JSON leaves the config null, and a parse failure is logged and also leaves it
            // null.
            if (!StringsKt.isBlank(json)) {
                try {
                    MediaCarouselAdapter.capyFeatureConfig = GsonHolder.gson.fromJson(json, CapyFeatureConfig.class);
                }
                catch (Exception ex) {
                    ErrorLogger4.logError("TrendingAdapter: parse CapyFeatureConfig error ", ex);
                }
            }
            // The flag is set even when no config was loaded, so later taps do not read the
            // preferences again.
            MediaCarouselAdapter.capyFeatureLoaded = true;
        }
        boolean switchOn;
        boolean contains;
        CapyFeatureConfig capyFeatureConfig;
        if ((capyFeatureConfig = MediaCarouselAdapter.capyFeatureConfig) != null) {
            switchOn = capyFeatureConfig.getTrendingCapySwitch();
        }
        else {
            switchOn = false;
        }

        String zone = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getZone();
        // A missing zone becomes an empty string, which matches only an empty entry in the allow
        // list.
        if (zone == null) {
            zone = "";
        }
        contains = false;
        if (capyFeatureConfig != null) {
            List<String> allowedCountries = capyFeatureConfig.getAllowCountries();
            if (allowedCountries != null) {
                // The comparison is exact and case-sensitive: with allowCountries ["US","BR"],
                // zone "BR" matches while "br" does not.
                for (String country : allowedCountries) {
                    if (Intrinsics.areEqual(country, zone)) {
                        contains = true;
                        break;
                    }
                }
            }
        }
        Logger2.logDebug("TrendingAdapter: switchOn=" + switchOn + " zone=" + zone + " country=" + contains);
        // The search route needs only a title. A missing video type defaults to "movie" and a
        // missing id is sent as 0.
        if (switchOn && contains && !TextUtils.isEmpty(item.getTitle())) {
            String title2 = item.getTitle();
            Long tmdbId2 = item.getTmdbId();
            Bundle bundle = new Bundle();
            bundle.putString("title", title2 != null ? title2 : "");
            bundle.putLong("tmdb_id", tmdbId2 != null ? tmdbId2.longValue() : 0L);
            bundle.putString("jump_target", "SearchResultFragment");
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_TRENDING_POSTER", bundle);
            BrowseApi api = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
            String type2 = item.getVideoType();
            if (type2 == null) {
                type2 = "movie";
            }
            String searchTitle = item.getTitle();
            Long searchTmdbId = item.getTmdbId();
            api.openCapySearchResultPage(type2, searchTitle, searchTmdbId != null ? searchTmdbId.longValue() : 0L, "");
        } else if (!TextUtils.isEmpty(item.getVideoType()) && !TextUtils.isEmpty(item.getTitle()) && item.getTmdbId() != null) {
            String title2 = item.getTitle();
            Long tmdbId2 = item.getTmdbId();
            Bundle bundle = new Bundle();
            bundle.putString("title", title2 != null ? title2 : "");
            bundle.putLong("tmdb_id", tmdbId2 != null ? tmdbId2.longValue() : 0L);
            bundle.putString("jump_target", "MovieDetailFragment");
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_TRENDING_POSTER", bundle);
            BrowseApi api = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
            String type = item.getVideoType();
            String mediaTitle = item.getTitle();
            Number id = item.getTmdbId();
            api.openMediaDetailPageActivity(type, mediaTitle, id.longValue(), "");
        }
    }
}
