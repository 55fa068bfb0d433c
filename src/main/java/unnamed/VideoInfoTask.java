/*
 * Runnable that reads the page's address and title, then asks the WebView for the document's outer
 * HTML and forwards all three, with the duration, to the view model.
 */
package unnamed;

import android.webkit.WebView;

/**
 * The page's video duration came in through videoDetect (VideoInfoBridge): the page's HTML is read
 * and handed, with the duration, to the view model's parseWebHtml (the web view hands the HTML
 * back as a JSON string, which ParseWebHtmlCoroutine unescapes). Written from its caller.
 */
public final class VideoInfoTask implements Runnable {
    public final double duration;
    public final VideoInfoBridge bridge;
    public final WebView webView;

    public VideoInfoTask(double duration, VideoInfoBridge bridge, WebView webView) {
        this.duration = duration;
        this.bridge = bridge;
        this.webView = webView;
    }

    @Override
    public void run() {
        // The address and title are taken before the asynchronous HTML read, not inside its
        // callback.
        String url = webView.getUrl();
        String title = webView.getTitle();
        webView.evaluateJavascript("document.documentElement.outerHTML",
                html -> bridge.viewModel.parseWebHtml(url, title, html, duration));
    }
}
