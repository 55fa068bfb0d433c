/*
 * Registers six browse screens with ARouter. loadInto puts one RouteMeta per screen into the
 * shared atlas map, keyed by the mixed-case path, and each entry is an activity route in the group
 * "browse". A path added here can be navigated to by that exact string without any other
 * registration. All entries share the same parameter, priority and extra values, so a new screen
 * can copy any line.
 */
package com.ralsadex.browser.portal.browse;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.activity.MediaDetailPageActivity;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.activity.PlayPodcastActivity;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;
import com.ralsadex.browser.portal.browse.activity.PodcastDetailPageActivity;

import java.util.Map;

/**
 * The "browse" route group: the ARouter paths of the browse part's screens that are in the build
 * (BrowseApiImpl navigates by these paths). Added to ARouter when the browse component starts.
 */
public class BrowseRouteGroup implements IRouteGroup {

    /**
     * Keys must match the paths that navigation requests use, case included. Because atlas is a
     * Map, a duplicate key replaces the earlier entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The arguments after the class are the lower-cased path, the group name, no
        // parameter-type map (null), priority -1 and extra Integer.MIN_VALUE.
        atlas.put("/browse/BrowsePageActivity", RouteMeta.build(RouteType.ACTIVITY, BrowsePageActivity.class,
                "/browse/browsepageactivity", "browse", null, -1, Integer.MIN_VALUE));
        atlas.put("/browse/MediaDetailPageActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailPageActivity.class,
                "/browse/mediadetailpageactivity", "browse", null, -1, Integer.MIN_VALUE));
        atlas.put("/browse/PlayWebVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayWebVideoActivity.class,
                "/browse/playwebvideoactivity", "browse", null, -1, Integer.MIN_VALUE));
        atlas.put("/browse/PodcastDetailPageActivity", RouteMeta.build(RouteType.ACTIVITY, PodcastDetailPageActivity.class,
                "/browse/podcastdetailpageactivity", "browse", null, -1, Integer.MIN_VALUE));
        atlas.put("/browse/PlayPodcastActivity", RouteMeta.build(RouteType.ACTIVITY, PlayPodcastActivity.class,
                "/browse/playpodcastactivity", "browse", null, -1, Integer.MIN_VALUE));
        atlas.put("/browse/PlayCapyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayCapyVideoActivity.class,
                "/browse/playcapyvideoactivity", "browse", null, -1, Integer.MIN_VALUE));
    }
}
