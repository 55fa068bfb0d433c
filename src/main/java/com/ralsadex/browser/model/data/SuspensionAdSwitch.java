/*
 * Holds nine independent int switches for a floating ad. Five are named after a screen or playback
 * state, and four of those have a matching Reporting switch. The class only stores and returns the
 * values; how each number is read is left to callers, and an unset switch reads as 0.
 */
package com.ralsadex.browser.model.data;

public class SuspensionAdSwitch {

    private int homeScreen;
    private int webviewScreen;
    private int videoPlayer;
    private int searchScreen;
    /**
     * This is the only switch with no matching Reporting field.
     */
    private int resumePlayback;
    private int homeScreenReporting;
    private int webviewScreenReporting;
    private int videoPlayerReporting;
    private int searchScreenReporting;

    public int getHomeScreen() {
        return homeScreen;
    }

    public int getHomeScreenReporting() {
        return homeScreenReporting;
    }

    public int getResumePlayback() {
        return resumePlayback;
    }

    public int getSearchScreen() {
        return searchScreen;
    }

    public int getSearchScreenReporting() {
        return searchScreenReporting;
    }


    public int getVideoPlayer() {
        return videoPlayer;
    }

    public int getVideoPlayerReporting() {
        return videoPlayerReporting;
    }

    /**
     * The accessors for webviewScreenReporting spell it WebView, while the field and the
     * webviewScreen accessors use Webview. Code that looks up properties by accessor name must use
     * each spelling exactly as written.
     */
    public int getWebViewScreenReporting() {
        return webviewScreenReporting;
    }

    public int getWebviewScreen() {
        return webviewScreen;
    }

    public void setHomeScreen(int homeScreen) {
        this.homeScreen = homeScreen;
    }

    public void setHomeScreenReporting(int homeScreenReporting) {
        this.homeScreenReporting = homeScreenReporting;
    }

    public void setResumePlayback(int resumePlayback) {
        this.resumePlayback = resumePlayback;
    }

    public void setSearchScreen(int searchScreen) {
        this.searchScreen = searchScreen;
    }

    public void setSearchScreenReporting(int searchScreenReporting) {
        this.searchScreenReporting = searchScreenReporting;
    }

    public void setVideoPlayer(int videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setVideoPlayerReporting(int videoPlayerReporting) {
        this.videoPlayerReporting = videoPlayerReporting;
    }

    public void setWebViewScreenReporting(int webviewScreenReporting) {
        this.webviewScreenReporting = webviewScreenReporting;
    }

    public void setWebviewScreen(int webviewScreen) {
        this.webviewScreen = webviewScreen;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, using the field names rather than the
        // accessor spellings.
        return "SuspensionAdSwitch{" +
                "homeScreen=" + homeScreen +
                ", webviewScreen=" + webviewScreen +
                ", videoPlayer=" + videoPlayer +
                ", searchScreen=" + searchScreen +
                ", resumePlayback=" + resumePlayback +
                ", homeScreenReporting=" + homeScreenReporting +
                ", webviewScreenReporting=" + webviewScreenReporting +
                ", videoPlayerReporting=" + videoPlayerReporting +
                ", searchScreenReporting=" + searchScreenReporting +
                '}';
    }
}
