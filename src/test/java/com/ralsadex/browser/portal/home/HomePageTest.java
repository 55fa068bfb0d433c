package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import java.util.function.Supplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The home page's channel pages as they load from the content backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void channelPagesShowTheirColumnsAndASpotOpensTheBrowser() throws Exception {
        MainPageActivity main = HomeStart.open();
        // "My page" (the subscription page) and the next channel, Movies, with their columns.
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "Popular sites"));
        await(() -> find(root, "Trailers"));
        View movie = await(() -> find(root, "Movie 1"));

        // ARouter starts its routes from the application it was first initialised with, which
        // outlives a test here: it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        ((View) movie.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ralsadex.browser.portal.browse.activity.BrowsePageActivity", next.getComponent().getClassName());
        assertEquals(StubServer.baseUrl() + "web/index.html", next.getStringExtra("extra_url"));
    }

    @Test
    public void aRowLoadsItsNextSpotsAtItsEnd() throws Exception {
        MainPageActivity main = HomeStart.open();
        View root = main.getWindow().getDecorView();
        // New movies has 14 spots: the first 10 come with the column, the rest when its end shows.
        View title = await(() -> find(root, "New movies"));
        RecyclerView row = ((ViewGroup) title.getParent()).findViewById(R.id.rv_spots_list);
        assertEquals(10, row.getAdapter().getItemCount());
        row.scrollToPosition(9);
        await(() -> row.getAdapter().getItemCount() == 14 ? row : null);
        // Past the end the server has none: the row stays as it is.
        row.scrollToPosition(13);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(14, row.getAdapter().getItemCount());
    }

    public static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        T value = found.get();
        assertNotNull("timed out", value);
        return value;
    }

    /** The shown view under root whose text is this, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
