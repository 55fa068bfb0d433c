/*
 * ARouter IProvider that declares the navigation calls other modules use to open the browse
 * module's screens, so they need no direct dependency on it. The Component annotation names the
 * implementation class, the initiator that sets it up and the initiator that must run before it.
 */
package com.ralsadex.browser.api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.component.arch.annotation.Component;

/**
 * Opens the browse part's screens (browse page, web video, media detail, podcasts). The
 * implementation is the one the registry names below.
 */
@Component(
        impl = "com.ralsadex.browser.middleware.BrowseApiImpl",
        initiatorName = "com.ralsadex.component:portal.browse",
        initiatorDependsOn = "com.ralsadex.component:middleware")
public interface BrowseApi extends IProvider {

    /**
     * The overloads differ only in the extra options they take: basic mode, a source tag or a play
     * model. The defaults the shorter forms pass are set by the implementation.
     */
    void openBrowsePage(String url);

    void openBrowsePage(String url, boolean isBasic);

    void openBrowsePage(String url, String sourceTag, boolean isBasic);

    void openBrowsePage(String url, int playModel);

    void backBrowsePage(String url, boolean needShowDialog, boolean isBasic);

    void openCapySearchResultPage(String videoType, String title, long id, String source);

    /**
     * The title is identified twice, by tmdbId as a long and imdbId as a string. The episode
     * arguments are plain ints.
     */
    void openCapyVideoActivityWithEpisode(String webUrl, String videoTitle, String source, int episodeIndex,
            int episodeTotal, int focusEpisodeNum, long tmdbId, String imdbId, String mediaType, int sourceType);

    void openMediaDetailPageActivity(String videoType, String title, long id, String source);

    void openPlayPodcastActivity(PodcastMediaInfo mediaInfo);

    void openPlayPodcastActivity(PodcastMediaInfo mediaInfo, int flag);

    void openPodcastDetailPageActivity(long itunesId, long indexId, String feedUrl, int spotId);

    void openWebVideo(String url, String title, long exitPos, String type, String px, String backWeb,
            String subtitleList, boolean isBasic);

    /**
     * The same as the eight-argument openWebVideo with a sourceTag added, matching the tagged
     * openBrowsePage overload.
     */
    void openWebVideo(String url, String title, long exitPos, String type, String px, String backWeb,
            String subtitleList, boolean isBasic, String sourceTag);

    void openWebVideoList(String videoList, String refererUrl, int playPosition, boolean isBasic, String sourceTag);
}
