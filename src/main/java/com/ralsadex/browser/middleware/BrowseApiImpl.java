package com.ralsadex.browser.middleware;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.portal.browse.BrowseRouteGroup;

import unnamed.AppGlobals;
import unnamed.Logger2;

/**
 * Routes each request to a browse-module screen by path. Every method builds extras and navigates
 * at once, with nothing returned.
 */
public class BrowseApiImpl implements BrowseApi {

    /**
     * 将App数据传至"浏览页"
     *
     * @param url 网页链接
     */
    @Override
    public void openBrowsePage(String url) {
        // Basic mode is off and no source tag is sent; the other overloads add those.
        Logger2.debug("openBrowsePage");
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withString("extra_url", url)
                .withBoolean("web_mode_basic", false)
                .withInt("from_launcher", 500)
                .navigation();
    }

    /**
     * 将App数据传至"浏览页",并根据isBasic来开启或关闭极简浏览模式
     *
     * @param url     网页链接
     * @param isBasic 开启或关闭极简浏览模式
     */
    @Override
    public void openBrowsePage(String url, boolean isBasic) {
        Logger2.debug("openBrowsePage: isBasic *** " + isBasic);
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withString("extra_url", url)
                .withBoolean("web_mode_basic", isBasic)
                .withInt("from_launcher", 500)
                .navigation();
    }

    /**
     * Same as the two-argument overload, plus a source tag.
     */
    @Override
    public void openBrowsePage(String url, String sourceTag, boolean isBasic) {
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withString("extra_url", url)
                .withString("source_tag", sourceTag)
                .withBoolean("web_mode_basic", isBasic)
                .withInt("from_launcher", 500)
                .navigation();
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().addRouteGroup(new BrowseRouteGroup());
    }

    @Override
    public void backBrowsePage(String str, boolean z, boolean z2) {
        Logger2.debug("backBrowsePage");
        // Returns to the browse page. needShowDialog tells it whether to show a dialog, and basic
        // mode is taken from z2.
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withString("extra_url", str)
                .withBoolean("needShowDialog", z)
                .withBoolean("web_mode_basic", z2)
                .withInt("from_launcher", 500)
                .navigation();
    }

    @Override
    public void openBrowsePage(String str, int i) {
        Logger2.debug("openBrowsePage: playModel *** " + i);
        // Same as the default open, plus the playModel value.
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withInt("playModel", i)
                .withString("extra_url", str)
                .withBoolean("web_mode_basic", false)
                .withInt("from_launcher", 500)
                .navigation();
    }

    @Override
    public void openCapySearchResultPage(String str, String str2, long j, String str3) {
        Logger2.debug("openCapySearchResultPage: videoType=" + str + ", title=" + str2 + ", id=" + j);
        // Identical to openMediaDetailPageActivity, except that FROM_SEARCH is set to true here and
        // left out there.
        ARouter.getInstance()
                .build("/browse/MediaDetailPageActivity")
                .withString("videoType", str)
                .withString(AppGlobals.searchKeyword, str2)
                .withLong(AppGlobals.mediaId, j)
                .withString(AppGlobals.EXTRA_SOURCE, str3)
                .withBoolean(AppGlobals.FROM_SEARCH, true)
                .navigation();
    }

    @Override
    public void openCapyVideoActivityWithEpisode(String str, String str2, String str3, int i, int i2, int i3, long j, String str4, String str5, int i4) {
        Logger2.debug("openCapyVideoActivityWithEpisode: webUrl=" + str + ", title=" + str2 + ", episode=" + i + ", focus=" + i3);
        // Only episodeIndex and focusEpisodeNum are logged; the other arguments are passed through
        // unchanged under the keys below.
        ARouter.getInstance()
                .build("/browse/PlayCapyVideoActivity")
                .withString("webUrl", str)
                .withString("videoTitle", str2)
                .withString("source", str3)
                .withInt("episodeIndex", i)
                .withInt("episodeTotal", i2)
                .withInt("focusEpisodeNum", i3)
                .withLong("tmdbId", j)
                .withString("imdbId", str4)
                .withString("mediaType", str5)
                .withInt("sourceType", i4)
                .navigation();
    }

    @Override
    public void openMediaDetailPageActivity(String str, String str2, long j, String str3) {
        Logger2.debug("openMediaDetailPageActivity: videoType=" + str + ", title=" + str2 + ", id=" + j);
        ARouter.getInstance()
                .build("/browse/MediaDetailPageActivity")
                .withString("videoType", str)
                .withString(AppGlobals.searchKeyword, str2)
                .withLong(AppGlobals.mediaId, j)
                .withString(AppGlobals.EXTRA_SOURCE, str3)
                .navigation();
    }

    /**
     * @param podcastMediaInfo 播放数据
     * @param i                flags added to the launch
     */
    @Override
    public void openPlayPodcastActivity(PodcastMediaInfo podcastMediaInfo, int i) {
        // podcastMediaInfo must not be null, since it is logged via toString before navigating.
        // The caller's launch flags are added to the route as given.
        Logger2.debug("openPlayPodcastActivity: mediaInfo=" + podcastMediaInfo.toString() + ", flag=" + i);
        ARouter.getInstance()
                .build("/browse/PlayPodcastActivity")
                .addFlags(i)
                .withSerializable("mediaInfo", podcastMediaInfo)
                .navigation();
    }

    @Override
    public void openPodcastDetailPageActivity(long j, long j2, String str, int i) {
        Logger2.debug("openPodcastDetailPageActivity: itunesId=" + j + ", indexId=" + j2 + ", feedUrl=" + str);
        // spotId is sent but not logged.
        ARouter.getInstance()
                .build("/browse/PodcastDetailPageActivity")
                .withLong("itunesId", j)
                .withLong("indexId", j2)
                .withString("feedUrl", str)
                .withInt("spotId", i)
                .navigation();
    }

    @Override
    public void openWebVideo(String str, String str2, long j, String str3, String str4, String str5, String str6, boolean z, String str7) {
        Logger2.debug("openWebVideo");
        // Same extras as the eight-argument overload, plus source_tag.
        ARouter.getInstance()
                .build("/browse/PlayWebVideoActivity")
                .withString("videoUrl", str)
                .withString("videoTitle", str2)
                .withLong("exitPos", j)
                .withString("videoType", str3)
                .withString("videoPx", str4)
                .withString("backWeb", str5)
                .withString("subtitleList", str6)
                .withBoolean("web_mode_basic", z)
                .withString("source_tag", str7)
                .navigation();
    }

    /**
     * 将App数据传至"播放页"
     *
     * @param podcastMediaInfo 播放数据
     */
    @Override
    public void openPlayPodcastActivity(PodcastMediaInfo podcastMediaInfo) {
        // podcastMediaInfo must not be null here either, and no launch flags are added.
        Logger2.debug("openPlayPodcastActivity: mediaInfo=" + podcastMediaInfo.toString());
        ARouter.getInstance()
                .build("/browse/PlayPodcastActivity")
                .withSerializable("mediaInfo", podcastMediaInfo)
                .navigation();
    }

    /**
     * 将视频数据传至"播放页",并根据isBasic来开启或关闭极简浏览模式
     *
     * @param url     视频链接
     * @param isBasic 开启或关闭极简浏览模式
     */
    @Override
    public void openWebVideo(String url, String title, long exitPos, String type, String px, String backWeb, String subtitleList, boolean isBasic) {
        Logger2.debug("openWebVideo");
        ARouter.getInstance()
                .build("/browse/PlayWebVideoActivity")
                .withString("videoUrl", url)
                .withString("videoTitle", title)
                .withLong("exitPos", exitPos)
                .withString("videoType", type)
                .withString("videoPx", px)
                .withString("backWeb", backWeb)
                .withString("subtitleList", subtitleList)
                .withBoolean("web_mode_basic", isBasic)
                .navigation();
    }

    @Override
    public void openWebVideoList(String str, String str2, int i, boolean z, String str3) {
        Logger2.debug("openWebVideoList");
        // Opens the same player screen as openWebVideo, but with a list string and a starting
        // index instead of a single videoUrl.
        ARouter.getInstance()
                .build("/browse/PlayWebVideoActivity")
                .withString("videoList", str)
                .withString("backWeb", str2)
                .withString("source_tag", str3)
                .withInt("play_position", i)
                .withBoolean("web_mode_basic", z)
                .navigation();
    }

}
