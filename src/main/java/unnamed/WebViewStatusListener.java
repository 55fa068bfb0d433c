/*
 * Has two callbacks, one per outcome of a page load. An interface with two methods can't be
 * written as a lambda, so implementers provide both.
 */
package unnamed;

/**
 * What an AdWebView reports about its ad page: loaded (the view starts hidden and is shown then),
 * or failed with the reason.
 */
public interface WebViewStatusListener {
    void onPageFinished();

    void onReceivedError(String reason);
}
