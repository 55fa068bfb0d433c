/*
 * Opens MediaDetailPageActivity through the BrowseApi service found by ServiceLocator3, as the app
 * does, catches the intent it starts on the application's shadow, and hands that intent to
 * HomeStart.follow. Each test then waits with HomeStart.await for views found by find, which
 * matches a visible TextView by id and exact text. It drives the page with clicks and Back keys
 * and checks the nav controller's destination and the intents the page starts. ARouter's static
 * context is pointed at the current application before every start.
 */
package com.ralsadex.browser.media;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;
import com.ralsadex.browser.portal.browse.activity.MediaDetailPageActivity;
import com.ralsadex.browser.portal.browse.fragment.MovieDetailFragment;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ServiceLocator3;

/** The media detail page: a title's detail, where to watch it, its may-also-like titles, and back from one of them. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailPageTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void aMovieShowsItsDetailARecommendedSeriesLeadsBackToItAndASourceOpensItsPage() throws Exception {
        HomeStart.open();
        // ARouter starts its routes from the application it was first initialised with, which
        // outlives a test here: it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ServiceLocator3.get(BrowseApi.class).openMediaDetailPageActivity("movie", "The Stand-in Movie", 550L, "");
        // The main looper is idled so a start still queued on it has run before the next started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MediaDetailPageActivity page = HomeStart.follow(intent);
        View root = page.getWindow().getDecorView();

        // Each condition returns a view, or null while it is not there yet, which is the shape
        // HomeStart.await takes.
        await(() -> find(root, "The Stand-in Movie", R.id.media_title));
        assertNotNull(find(root, "Stand-in Stream", R.id.source_name));
        // The click further down goes to the title's parent, the card, not to the text view
        // itself.
        View series = await(() -> find(root, "The Stand-in Series", R.id.card_title));

        // A recommended series opens its detail with its seasons and the first season's episodes.
        ((View) series.getParent()).performClick();
        await(() -> find(root, "Season 1", R.id.tv_season_name));
        await(() -> find(root, "Winter Comes", R.id.tv_episode_name));
        // The destination is checked on navController as well as on the shown views, so a change
        // that only redraws views would not pass.
        assertEquals(R.id.seriesDetailFragment, page.navController.getCurrentDestination().getId());

        // Back leads to the movie it was opened from.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back stays inside the same page: the movie's title shows again and the destination is
        // the movie's once more.
        await(() -> find(root, "The Stand-in Movie", R.id.media_title));
        assertEquals(R.id.movieDetailFragment, page.navController.getCurrentDestination().getId());

        // A source opens the title's page there in the browser.
        View source = await(() -> find(root, "Stand-in Stream", R.id.source_name));
        ((View) source.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The source opens BrowsePageActivity with the source's own address in extra_url.
        assertEquals("com.ralsadex.browser.portal.browse.activity.BrowsePageActivity", watch.getComponent().getClassName());
        assertEquals("https://stream.example/watch/550", watch.getStringExtra("extra_url"));
    }

    @Test
    public void aSeasonsEpisodesComePageByPage() throws Exception {
        MediaDetailPageActivity page = open("tv", "The Stand-in Series", 1399L);
        View root = page.getWindow().getDecorView();
        // The detail holds only the first season's episodes: another season's come from its pages.
        View season = await(() -> find(root, "Season 3", R.id.tv_season_name));
        ((View) season.getParent()).performClick();
        await(() -> find(root, "Chapter 1", R.id.tv_episode_name));
        RecyclerView episodes = page.findViewById(R.id.episodes_list);
        // Ten episodes come on the first page of season 3.
        assertEquals(10, episodes.getAdapter().getItemCount());

        // The end of the row asks for the next page, which is added after the first.
        episodes.scrollToPosition(9);
        // Scrolling to position 9, the last of the ten, reaches the end of the row. The next page
        // adds two, so 10 + 2 = 12.
        await(() -> episodes.getAdapter().getItemCount() == 12 ? episodes : null);
    }

    @Test
    public void backFromTheSourcePreferencesReturnsToTheTitle() throws Exception {
        MediaDetailPageActivity page = open("movie", "The Stand-in Movie", 550L);
        View root = page.getWindow().getDecorView();
        await(() -> find(root, "Stand-in Stream", R.id.source_name));
        // The row after the sources edits them.
        RecyclerView sources = page.findViewById(R.id.movie_playback_source_list);
        // The list's last child is the row after the sources, the one whose click leads to
        // sourcePreferencesFragment.
        sources.getChildAt(sources.getChildCount() - 1).performClick();
        await(() -> page.navController.getCurrentDestination().getId() == R.id.sourcePreferencesFragment ? page : null);

        // Back from the preferences pops to the movie's detail instead of leaving the page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> find(root, "The Stand-in Movie", R.id.media_title));
        assertEquals(R.id.movieDetailFragment, page.navController.getCurrentDestination().getId());
    }

    @Test
    public void aRecommendedTitleWhoseDetailFailsTakesTheLoadingIndicatorAway() throws Exception {
        MediaDetailPageActivity page = open("movie", "The Stand-in Movie", 550L);
        await(() -> find(page.getWindow().getDecorView(), "The Stand-in Movie", R.id.media_title));
        View loading = page.findViewById(R.id.portal_loading_anim);
        MovieDetailFragment movie = (MovieDetailFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.media_info_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // A recommended movie the server has no detail for.
        MediaRecommendBean gone = new MediaRecommendBean();
        // This uses the same type, title and id as MediaDetailDataTest's unknown-title request,
        // whose answer is an error with the server's message.
        gone.setVideoType("movie");
        gone.setTitle("Nothing");
        gone.setTmdbId(9L);
        movie.itemViewClick(gone);
        // The indicator shows at once on the click, before any answer. The failure then has to
        // hide it, or the await below runs out.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void aTitleOpenedFromAnOutsideLinkGoesBackToTheHomePage() throws Exception {
        // An ACTION_VIEW intent with the type, title and id in its query, set explicitly on the
        // page's class, as a link from outside the app arrives.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://media/detail?videoType=movie&title=The%20Stand-in%20Movie&id=550&sourceTag=launcher_channel"))
                .setClass(RuntimeEnvironment.getApplication(), MediaDetailPageActivity.class);
        MediaDetailPageActivity page = HomeStart.follow(link);
        await(() -> find(page.getWindow().getDecorView(), "The Stand-in Movie", R.id.media_title));

        // Back here starts MainPageActivity, read from the next intent started on the application.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * This is the same start as in the first test: point ARouter at this application, ask
     * BrowseApi to open the page, idle the main looper, and follow the intent it started.
     */
    private static MediaDetailPageActivity open(String type, String title, long id) throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ServiceLocator3.get(BrowseApi.class).openMediaDetailPageActivity(type, title, id, "");
        shadowOf(Looper.getMainLooper()).idle();
        return HomeStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The shown view with this id under root whose text is this, or null. */
    static View find(View root, String text, int id) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        // GONE and INVISIBLE are treated alike.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches the
        // plain string. The id keeps the same text under another view from matching.
        if (root instanceof TextView && root.getId() == id && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search is depth first, in child order, so the first match wins. null comes back
            // when no shown view has both the id and the text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
