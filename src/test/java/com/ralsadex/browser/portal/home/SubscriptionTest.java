package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

/**
 * The subscriptions screen from the home page's subscribe entrance. Its rows come through the
 * subscription request, whose path is a hidden string: they stay unreachable here.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void theHomePagesSubscribeEntranceOpensTheSubscriptions() throws Exception {
        LitePal.deleteAll(SubscribeData.class); // the stored rows outlive a test here
        // as a share code's import subscribes to a site
        new SubscribeData("unknown", "Sub", "sub.example", System.currentTimeMillis()).save();
        MainPageActivity home = HomeStart.open();
        View root = home.getWindow().getDecorView();
        HomeStart.await(() -> HomeStart.find(root, "Popular sites"));

        Activity subscriptions = HomeStart.follow(HomeStart.click(home, R.id.btn_edit));
        assertEquals(SubscriptionActivity.class, subscriptions.getClass());
        // The subscribed site is being fetched (not the empty page).
        assertEquals(View.VISIBLE, subscriptions.findViewById(R.id.portal_loading_anim).getVisibility());
    }
}
