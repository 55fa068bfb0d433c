/*
 * Handles the outcome of a media detail request, with the id fixed at construction selecting the
 * handling. Id 0 receives the detail bean and fills the fragment's detail panel, its accessibility
 * descriptions and its season and episode lists. Id 1 receives an error and may return to the main
 * page after a deep link. Any other id receives an error, sets isFirstLoad and logs it. Every
 * branch hides the loading animation and returns Unit.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.bean.EpisodeDetailBean;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;
import com.ralsadex.browser.portal.browse.databinding.LayoutMediaDetailInfoBinding;
import com.ralsadex.browser.portal.browse.fragment.SeriesDetailFragment;
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.common.manager.TvLinearLayoutManager;
import com.ralsadex.uicompat.TCLLoading;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesDetailCallback2 implements Function1 {
    public final int $id;
    public final SeriesDetailFragment function;

    public SeriesDetailCallback2(int i, SeriesDetailFragment seriesDetailFragment) {
        this.$id = i;
        this.function = seriesDetailFragment;
    }

    @Override
    public final Object invoke(Object t) {
        int i = this.$id;
        Unit unit = Unit.INSTANCE;
        SeriesDetailFragment seriesDetailFragment = this.function;
        switch (i) {
            case 0:
                MediaDetailInfoBean mediaDetailInfoBean = (MediaDetailInfoBean) t;
                // A null bean skips all binding, but the loading animation is still hidden below.
                if (mediaDetailInfoBean != null) {
                    seriesDetailFragment.mediaDetail = mediaDetailInfoBean;
                    // getId is unboxed with longValue, so the bean must carry a non-null id.
                    seriesDetailFragment.lastRequestTime = mediaDetailInfoBean.getId().longValue();
                    seriesDetailFragment.mediaType = mediaDetailInfoBean.getTitle();
                    // The deep-link flag is cleared on success, so a later error through id 1 no
                    // longer navigates to the main page.
                    seriesDetailFragment.getViewModel().setFromDeepLink(false);
                    LayoutMediaDetailInfoBinding dialogMediaDetailBinding = seriesDetailFragment.getBinding().mediaDetailInfoView;
                    TextView textView = (TextView) dialogMediaDetailBinding.mediaTitle;
                    TextView textView2 = dialogMediaDetailBinding.contentRating;
                    TextView textView3 = (TextView) dialogMediaDetailBinding.voteAverage;
                    TextView textView4 = dialogMediaDetailBinding.contentDetailIntroduction;
                    TextView textView5 = (TextView) dialogMediaDetailBinding.mediaTitleLogo;
                    textView.setText(mediaDetailInfoBean.getTitle());
                    ((TextView) dialogMediaDetailBinding.dateAndGenres).setText(seriesDetailFragment.getViewModel().getDateAndGenres(mediaDetailInfoBean));
                    // The rating view shows only when rating text exists; otherwise it is set GONE
                    // and takes no layout space.
                    if (!TextUtils.isEmpty(mediaDetailInfoBean.getContentRating())) {
                        textView2.setText(mediaDetailInfoBean.getContentRating());
                        textView2.setVisibility(View.VISIBLE);
                    } else {
                        textView2.setVisibility(View.GONE);
                    }
                    // The score is turned into text first, and the view is hidden when that text
                    // is empty or the literal "null".
                    String mediaDetailInfoBean2 = mediaDetailInfoBean.getVoteAverage().toString();
                    if (TextUtils.isEmpty(mediaDetailInfoBean2) || Intrinsics.areEqual(mediaDetailInfoBean2, "null")) {
                        textView3.setVisibility(View.GONE);
                    } else {
                        textView3.setText(mediaDetailInfoBean2);
                        textView3.setVisibility(View.VISIBLE);
                    }
                    // An intro without text is disabled, and any earlier listeners are left in
                    // place. With text, the fragment handles its focus changes and clicks.
                    if (TextUtils.isEmpty(mediaDetailInfoBean.getOverview())) {
                        textView4.setEnabled(false);
                    } else {
                        textView4.setEnabled(true);
                        textView4.setText(mediaDetailInfoBean.getOverview());
                        textView4.setOnFocusChangeListener(seriesDetailFragment);
                        textView4.setOnClickListener(seriesDetailFragment);
                    }
                    // Without a logo path, the logo view shows the title as text. Its background
                    // is cleared, its width is fixed to dimen_1180 and its height is -2, which is
                    // LayoutParams.WRAP_CONTENT.
                    if (TextUtils.isEmpty(mediaDetailInfoBean.getLogoPath())) {
                        textView5.setBackground(null);
                        ViewGroup.LayoutParams layoutParams = textView5.getLayoutParams();
                        layoutParams.width = (int) seriesDetailFragment.getResources().getDimension(R.dimen.dimen_1180);
                        layoutParams.height = -2;
                        textView5.setLayoutParams(layoutParams);
                        textView5.setText(mediaDetailInfoBean.getTitle());
                    } else {
                        // With a logo path, the text is cleared and the view, the dimen_720 and
                        // dimen_220 sizes, the path and the title go to the view model's
                        // setMediaTitleLogo.
                        textView5.setText("");
                        float dimension = seriesDetailFragment.getResources().getDimension(R.dimen.dimen_720);
                        float dimension2 = seriesDetailFragment.getResources().getDimension(R.dimen.dimen_220);
                        MediaDetailViewModel viewModel = seriesDetailFragment.getViewModel();
                        String logoPath = mediaDetailInfoBean.getLogoPath();
                        viewModel.setMediaTitleLogo(textView5, dimension, dimension2, logoPath, mediaDetailInfoBean.getTitle());
                    }
                    dialogMediaDetailBinding.tmdbCopyrightLogo.setImageResource(R.drawable.tmdb_logo);
                    // Poster and backdrop loading go through the view model, with the backdrop
                    // placed on the root view of the fragment's binding.
                    seriesDetailFragment.getViewModel().setImageView(seriesDetailFragment, mediaDetailInfoBean.getPosterPath(), (ImageView) dialogMediaDetailBinding.posterImage);
                    seriesDetailFragment.getViewModel().setLayoutBackground(seriesDetailFragment, mediaDetailInfoBean.getBackdropPath(), seriesDetailFragment.getBinding().getRoot());
                    // With the accessibility flag set, each view gets a spoken description of the
                    // form "label, value", where the label is a string resource fetched through
                    // the view model.
                    if (AccessibilityState.enabled) {
                        LogUtil.logDebug("SeriesDetailFragment: fitTalkBackMode");
                        FragmentActivity requireActivity = seriesDetailFragment.requireActivity();
                        LayoutMediaDetailInfoBinding dialogMediaDetailBinding2 = seriesDetailFragment.getBinding().mediaDetailInfoView;
                        TextView textView6 = (TextView) dialogMediaDetailBinding2.mediaTitleLogo;
                        TextView textView7 = (TextView) dialogMediaDetailBinding2.dateAndGenres;
                        TextView textView8 = (TextView) dialogMediaDetailBinding2.mediaTitle;
                        textView6.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_media_title) + ", "
                                + mediaDetailInfoBean.getTitle());
                        // The title and genres descriptions read back text already set above, so
                        // these lines must run after the views are filled.
                        textView8.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_media_title) + ", "
                                + textView8.getText());
                        textView7.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_year_genres) + ", "
                                + textView7.getText());
                        dialogMediaDetailBinding2.contentRating.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_ratings) + ", "
                                + mediaDetailInfoBean.getContentRating());
                        TextView textView9 = (TextView) dialogMediaDetailBinding2.voteAverage;
                        textView9.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_scores) + ", "
                                + mediaDetailInfoBean.getVoteAverage());
                        TextView textView10 = dialogMediaDetailBinding2.contentDetailIntroduction;
                        textView10.setContentDescription(seriesDetailFragment.getViewModel().getSection(requireActivity, R.string.talkback_introduction) + ", "
                                + mediaDetailInfoBean.getOverview());
                    }
                    // Lists are built only when at least one season is present; with no seasons,
                    // the previous lists stay as they were.
                    if (mediaDetailInfoBean.getSeasonDetailVOList() != null && !mediaDetailInfoBean.getSeasonDetailVOList().isEmpty()) {
                        // episodeList keeps its own copy of the season list.
                        seriesDetailFragment.episodeList = new ArrayList(mediaDetailInfoBean.getSeasonDetailVOList());
                        List<SeasonDetailBean> seasonDetailVOList = mediaDetailInfoBean.getSeasonDetailVOList();
                        if (seasonDetailVOList != null) {
                            // The view model's season number starts at the first season's number.
                            seriesDetailFragment.getViewModel().setSeasonNumber(seasonDetailVOList.get(0).getSeasonNumber());
                            // The episodesList view is looked up and given a layout manager with
                            // orientation 0 only once; later results reuse it.
                            if (seriesDetailFragment.episodesList == null) {
                                seriesDetailFragment.episodesList = seriesDetailFragment.getBinding().seasonsList;
                                seriesDetailFragment.getContext();
                                TvLinearLayoutManager tvLinearLayoutManager = new TvLinearLayoutManager(1);
                                tvLinearLayoutManager.setOrientation(0);
                                RecyclerView recyclerView = seriesDetailFragment.episodesList;
                                if (recyclerView != null) {
                                    recyclerView.setLayoutManager(tvLinearLayoutManager);
                                }
                            }
                            ArrayList seasons = new ArrayList(seasonDetailVOList);
                            // A fresh adapter is made on every result and replaces the previous
                            // one. It holds a copy of the seasons, is set to highlight its first
                            // item and has the fragment as owner.
                            VideoListAdapter videoListAdapter = new VideoListAdapter();
                            new ArrayList();
                                                        videoListAdapter.highlightFirst = true;
                            videoListAdapter.items = seasons;
                            seriesDetailFragment.episodesAdapter = videoListAdapter;
                            videoListAdapter.owner = seriesDetailFragment;
                            RecyclerView recyclerView2 = seriesDetailFragment.episodesList;
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(videoListAdapter);
                            }
                        }
                        // The episodes come from the season at currentPage - 1, so currentPage
                        // must be between 1 and the season count or get throws
                        // IndexOutOfBoundsException. For currentPage 1 this is the first season.
                        List<EpisodeDetailBean> episodeDetailVOList = mediaDetailInfoBean.getSeasonDetailVOList().get(seriesDetailFragment.currentPage - 1).getEpisodeDetailVOList();
                        if (episodeDetailVOList != null) {
                            // The seasonsList view is set up once, and its scroll listener is
                            // added inside this check so repeated results don't stack listeners.
                            if (seriesDetailFragment.seasonsList == null) {
                                seriesDetailFragment.seasonsList = seriesDetailFragment.getBinding().episodesList;
                                seriesDetailFragment.getContext();
                                TvLinearLayoutManager tvLinearLayoutManager2 = new TvLinearLayoutManager(1);
                                tvLinearLayoutManager2.setOrientation(0);
                                RecyclerView recyclerView3 = seriesDetailFragment.seasonsList;
                                if (recyclerView3 != null) {
                                    recyclerView3.setLayoutManager(tvLinearLayoutManager2);
                                }
                                RecyclerView recyclerView4 = seriesDetailFragment.seasonsList;
                                if (recyclerView4 != null) {
                                    recyclerView4.addOnScrollListener(new EpisodeScrollListener(seriesDetailFragment, 1));
                                }
                            }
                            // The episode adapter gets its own copy of the episodes and the
                            // fragment as its shownPositions.
                            MediaCarouselAdapter mediaCarouselAdapter = new MediaCarouselAdapter(new ArrayList(episodeDetailVOList));
                            seriesDetailFragment.seasonsAdapter = mediaCarouselAdapter;
                            mediaCarouselAdapter.shownPositions = seriesDetailFragment;
                            RecyclerView recyclerView5 = seriesDetailFragment.seasonsList;
                            if (recyclerView5 != null) {
                                recyclerView5.setAdapter(mediaCarouselAdapter);
                            }
                        }
                    }
                }
                // Also reached for a null bean, so the loading animation is hidden whenever a
                // result arrives.
                seriesDetailFragment.getBinding().portalLoadingAnim.setVisibility(View.GONE);
                return unit;
            case 1:
                Throwable th = (Throwable) t;
                // The loading animation is hidden before any navigation.
                seriesDetailFragment.getBinding().portalLoadingAnim.setVisibility(View.GONE);
                // Only a screen opened through a deep link falls back to the main page. The flag
                // is cleared first, so the fallback happens once per setting of the flag.
                if (seriesDetailFragment.getViewModel().getFromDeepLink()) {
                    seriesDetailFragment.getViewModel().setFromDeepLink(false);
                    ActivityLauncher.start(MainPageActivity.class);
                }
                return unit;
            default:
                Throwable th2 = (Throwable) t;
                // The error is only logged and isFirstLoad set to true; unlike id 1, nothing
                // navigates.
                seriesDetailFragment.isFirstLoad = true;
                seriesDetailFragment.getBinding().portalLoadingAnim.setVisibility(View.GONE);
                LogUtil.logDebug("requestMediaDetailInfo: ****** " + th2);
                return unit;
        }
    }
}
