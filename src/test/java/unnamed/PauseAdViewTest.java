package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pause ad's view as PauseAd sets it up and hands it the picked ads. */
@RunWith(RobolectricTestRunner.class)
public class PauseAdViewTest {

    @Test
    public void aJsBannerPickedAfterAnImageAdKeepsTheViewItWasShownIn() {
        PauseAdView view = new PauseAdView(RuntimeEnvironment.getApplication(), null, 0);
        view.setPauseAdConfigContainer(new PauseAdConfigHolder(new PauseImageConfig.Builder().build()));

        view.setImageData(Collections.singletonList(new Gson().fromJson("{\"isJsBannerAd\":false}", ImageAdBean.class)));
        view.setImageData(Collections.singletonList(new Gson().fromJson("{\"isJsBannerAd\":true}", ImageAdBean.class)));

        // PauseAd.hideBannerAd frees the ad view by this flag
        assertEquals(view.adImageView instanceof AdWebView, view.isJsBannerAd);
    }
}
