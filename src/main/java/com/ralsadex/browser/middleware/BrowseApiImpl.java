/*
 * Implements the browse module's entry points by turning each call into an ARouter navigation to a
 * browse activity path, passing the arguments as intent extras. init registers BrowseRouteGroup
 * with ARouter so these paths can be resolved. The browse-page calls all send extra_url,
 * web_mode_basic and from_launcher fixed at 500, and differ only in the extra keys they add. The
 * video, podcast and detail calls each target their own path.
 */
package com.ralsadex.browser.middleware;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.portal.browse.BrowseRouteGroup;

import unnamed.AppGlobals;
import unnamed.Logger2;

public class BrowseApiImpl implements BrowseApi {

    /**
     * 将App数据传至"浏览页"
     *
     * @param url 网页链接
     */
    @Override
    public void openBrowsePage(String url) {
        // Basic mode is forced off here; callers that need it must use the overload taking
        // isBasic.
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

    @Override
    public void openBrowsePage(String url, String sourceTag, boolean isBasic) {
        // Besides openWebVideoList and the nine-argument openWebVideo, this is the only call that
        // sends source_tag, and unlike the other browse-page overloads it writes no debug log.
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
        // The context argument is ignored; only the route group is registered.
        ARouter.getInstance().addRouteGroup(new BrowseRouteGroup());
    }

    @Override
    public void backBrowsePage(String url, boolean needShowDialog, boolean isBasic) {
        Logger2.debug("backBrowsePage");
        // Returns to the browse page. needShowDialog tells it whether to show a dialog, and basic
        // mode is taken from isBasic.
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withString("extra_url", url)
                .withBoolean("needShowDialog", needShowDialog)
                .withBoolean("web_mode_basic", isBasic)
                .withInt("from_launcher", 500)
                .navigation();
    }

    @Override
    public void openBrowsePage(String url, int playModel) {
        Logger2.debug("openBrowsePage: playModel *** " + playModel);
        // playModel is added on top of the extras of the one-argument version, with basic mode
        // again off.
        ARouter.getInstance()
                .build("/browse/BrowsePageActivity")
                .withInt("playModel", playModel)
                .withString("extra_url", url)
                .withBoolean("web_mode_basic", false)
                .withInt("from_launcher", 500)
                .navigation();
    }

    @Override
    public void openCapySearchResultPage(String videoType, String title, long id, String source) {
        Logger2.debug("openCapySearchResultPage: videoType=" + videoType + ", title=" + title + ", id=" + id);
        // Identical to openMediaDetailPageActivity, except that FROM_SEARCH is set to true here and
        // left out there.
        ARouter.getInstance()
                .build("/browse/MediaDetailPageActivity")
                .withString("videoType", videoType)
                .withString(AppGlobals.searchKeyword, title)
                .withLong(AppGlobals.mediaId, id)
                .withString(AppGlobals.EXTRA_SOURCE, source)
                .withBoolean(AppGlobals.FROM_SEARCH, true)
                .navigation();
    }

    @Override
    public void openCapyVideoActivityWithEpisode(String webUrl, String videoTitle, String source, int episodeIndex, int episodeTotal, int focusEpisodeNum, long tmdbId, String imdbId, String mediaType, int sourceType) {
        Logger2.debug("openCapyVideoActivityWithEpisode: webUrl=" + webUrl + ", title=" + videoTitle + ", episode=" + episodeIndex + ", focus=" + focusEpisodeNum);
        // Every argument is forwarded under a key of the same name; episodeIndex and
        // focusEpisodeNum travel as separate extras and are not checked against episodeTotal here.
        ARouter.getInstance()
                .build("/browse/PlayCapyVideoActivity")
                .withString("webUrl", webUrl)
                .withString("videoTitle", videoTitle)
                .withString("source", source)
                .withInt("episodeIndex", episodeIndex)
                .withInt("episodeTotal", episodeTotal)
                .withInt("focusEpisodeNum", focusEpisodeNum)
                .withLong("tmdbId", tmdbId)
                .withString("imdbId", imdbId)
                .withString("mediaType", mediaType)
                .withInt("sourceType", sourceType)
                .navigation();
    }

    @Override
    public void openMediaDetailPageActivity(String videoType, String title, long id, String source) {
        Logger2.debug("openMediaDetailPageActivity: videoType=" + videoType + ", title=" + title + ", id=" + id);
        // Key names come from AppGlobals constants rather than literals, and the title is stored
        // under the searchKeyword key, so the receiving page must read them through the same
        // constants.
        ARouter.getInstance()
                .build("/browse/MediaDetailPageActivity")
                .withString("videoType", videoType)
                .withString(AppGlobals.searchKeyword, title)
                .withLong(AppGlobals.mediaId, id)
                .withString(AppGlobals.EXTRA_SOURCE, source)
                .navigation();
    }

    /**
     * @param podcastMediaInfo 播放数据
     * @param flag             flags added to the launch
     */
    @Override
    public void openPlayPodcastActivity(PodcastMediaInfo podcastMediaInfo, int flag) {
        // podcastMediaInfo must be non-null, because its toString runs for the log before
        // navigation starts.
        Logger2.debug("openPlayPodcastActivity: mediaInfo=" + podcastMediaInfo.toString() + ", flag=" + flag);
        ARouter.getInstance()
                .build("/browse/PlayPodcastActivity")
                .addFlags(flag)
                .withSerializable("mediaInfo", podcastMediaInfo)
                .navigation();
    }

    @Override
    public void openPodcastDetailPageActivity(long itunesId, long indexId, String feedUrl, int spotId) {
        Logger2.debug("openPodcastDetailPageActivity: itunesId=" + itunesId + ", indexId=" + indexId + ", feedUrl=" + feedUrl);
        // All four identifiers are passed through as given; none is checked, so a zero id or null
        // feedUrl reaches the detail page unchanged.
        ARouter.getInstance()
                .build("/browse/PodcastDetailPageActivity")
                .withLong("itunesId", itunesId)
                .withLong("indexId", indexId)
                .withString("feedUrl", feedUrl)
                .withInt("spotId", spotId)
                .navigation();
    }

    @Override
    public void openWebVideo(String url, String title, long exitPos, String type, String px, String backWeb, String subtitleList, boolean isBasic, String sourceTag) {
        Logger2.debug("openWebVideo");
        // Same extras as the eight-argument openWebVideo plus source_tag.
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
                .withString("source_tag", sourceTag)
                .navigation();
    }

    /**
     * 将App数据传至"播放页"
     *
     * @param podcastMediaInfo 播放数据
     */
    @Override
    public void openPlayPodcastActivity(PodcastMediaInfo podcastMediaInfo) {
        // Same route and extra as the flagged overload, with no flags; podcastMediaInfo must again
        // be non-null for the log line.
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
        // The exit position goes as a long under exitPos; px and subtitleList are forwarded
        // unchanged as strings.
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
    public void openWebVideoList(String videoList, String refererUrl, int playPosition, boolean isBasic, String sourceTag) {
        Logger2.debug("openWebVideoList");
        // Sends the list under videoList instead of videoUrl, and puts the referer URL under the
        // same backWeb key that openWebVideo uses; play_position is passed as given.
        ARouter.getInstance()
                .build("/browse/PlayWebVideoActivity")
                .withString("videoList", videoList)
                .withString("backWeb", refererUrl)
                .withString("source_tag", sourceTag)
                .withInt("play_position", playPosition)
                .withBoolean("web_mode_basic", isBasic)
                .navigation();
    }

}
