/*
 * Lists the calls a page's video makes into its full-screen controller. They report fullscreen
 * clicks, the load, play, pause, wait and seek states, rate changes, time updates and log lines.
 * The controller also answers the page's request for its full-screen text.
 */
package unnamed;

/**
 * What a page's video reports to its full-screen controller (WebPlayerControlsDialog), through
 * the web view's "playerControlsInterface" (the page-side script is JsScripts'). Written from the
 * controller's methods.
 */
public interface PlayerControlsBridge {
    void fullscreenClick(String currentFullscreenState);

    String webFullScreenTxt();

    void loadedData();

    void playing();

    void pause();

    void waiting();

    void seeking();

    void seeked();

    void playbackRateChanged(float rate);

    void timeUpdate(float current, float duration);

    void log(String msg);

    void webFullScreenLog(String message);
}
