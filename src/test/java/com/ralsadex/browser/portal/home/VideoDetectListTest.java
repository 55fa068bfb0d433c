package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.portal.home.fragment.VideoDetectListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings' list of the sites left out of video detection: a pick gives the site back to detection.
 * Pending: the page binds through the home data-binding mapper (portal/home/DataBinderMapperImpl),
 * which comes in with the home screens; move it to src/test/java then.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetectListTest {
    @Test
    public void aListedSiteIsGivenBackToDetectionWhenPicked() throws InterruptedException {
        VideoDetect site = new VideoDetect(); // as the browser page's detection button leaves a site out
        site.setUnVideoDetectWeb("video.example.com");
        site.save();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoDetectListFragment page = new VideoDetectListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.mBinding.rvList;
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1920, 1080);
        list.getChildAt(0).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        for (int i = 0; i < 100 && LitePal.count(VideoDetect.class) > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, LitePal.count(VideoDetect.class));
    }
}
