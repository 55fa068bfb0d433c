package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

/**
 * Receives a message posted to a WebView, with its source URI, main-frame flag and reply proxy.
 */
public interface PostMessageListener
{
	void onPostMessage( WebView webView, WebMessageCompat message, Uri uri, boolean isMainFrame, JavaScriptReplyProxy replyProxy );
}
