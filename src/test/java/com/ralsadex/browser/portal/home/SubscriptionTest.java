/*
 * Opens the home page with one stored subscription, waits for the page to load, and follows its
 * edit button to the subscriptions screen. The checks are that the screen's list is set up for the
 * stored site rather than showing the empty page, and that its loading spinner goes once the
 * request has ended.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
    /**
     * A class rule, so the server wraps the whole class rather than each test.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void theHomePagesSubscribeEntranceOpensTheSubscriptions() throws Exception {
        // The table is cleared first, so the row saved next is the only subscription.
        LitePal.deleteAll(SubscribeData.class); // the stored rows outlive a test here
        // as a share code's import subscribes to a site
        new SubscribeData("unknown", "Sub", "sub.example", System.currentTimeMillis()).save();
        MainPageActivity home = HomeStart.open();
        View root = home.getWindow().getDecorView();
        // The home page counts as loaded once the text "Popular sites" is found in its view tree.
        HomeStart.await(() -> HomeStart.find(root, "Popular sites"));

        // The subscribe entrance has the id btn_edit; the intent it starts is followed, and the
        // activity it produces is checked by type.
        Activity subscriptions = HomeStart.follow(HomeStart.click(home, R.id.btn_edit));
        assertEquals(SubscriptionActivity.class, subscriptions.getClass());
        // The subscribed site is fetched (its list is set up, not the empty page at once); its
        // request fails here, and then the spinner goes.
        assertNotNull(subscriptions.<RecyclerView>findViewById(R.id.rv_subscription).getAdapter());
        View loading = subscriptions.findViewById(R.id.portal_loading_anim);
        // The lambda returns the view, a non-null value, only once it is gone, so the wait ends
        // when the spinner is hidden.
        HomeStart.await(() -> loading.getVisibility() == View.GONE ? loading : null);
    }
}
