/*
 * Exercises the pause ad's view and the banner presenter under Robolectric. The first test gives a
 * PauseAdView an ordinary image ad and then a JS banner ad, and checks that the kind of view it
 * holds still matches its isJsBannerAd flag. The second clicks an ad whose link is an intent: URI
 * naming an app activity, then inspects what the application was asked to start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pause ad's view as PauseAd sets it up and hands it the picked ads, and a click on a picked ad. */
@RunWith(RobolectricTestRunner.class)
public class PauseAdViewTest {

    @Test
    public void aJsBannerPickedAfterAnImageAdKeepsTheViewItWasShownIn() {
        PauseAdView view = new PauseAdView(RuntimeEnvironment.getApplication(), null, 0);
        // Set up as PauseAd does, with a config built from the builder's defaults, before any ad
        // data arrives.
        view.setPauseAdConfigContainer(new PauseAdConfigHolder(new PauseImageConfig.Builder().build()));

        view.setImageData(Collections.singletonList(new Gson().fromJson("{\"isJsBannerAd\":false}", ImageAdBean.class)));
        view.setImageData(Collections.singletonList(new Gson().fromJson("{\"isJsBannerAd\":true}", ImageAdBean.class)));

        // PauseAd.hideBannerAd frees the ad view by this flag
        assertEquals(view.adImageView instanceof AdWebView, view.isJsBannerAd);
    }

    @Test
    public void anAdLinkInIntentFormOpensAsABrowsableLinkNotAsTheAppPageItNames() {
        new BannerAdPresenter(RuntimeEnvironment.getApplication()).clickBannerAd(new Gson().fromJson("{\"bannerAdm\":{\"native\":{\"link\":"
                + "{\"url\":\"intent:#Intent;component=com.ralsadex.browser/.portal.home.activity.SettingsActivity;end\"}}}}", ImageAdBean.class));

        // This is the intent the application passed to startActivity. It must have become a
        // browsable intent with no explicit component, so the settings activity the link names is
        // not opened directly.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
    }
}
