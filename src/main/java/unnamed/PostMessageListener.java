package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener
{
	/**
	 * Called once per posted message, with the source frame's URI, whether it is the main frame,
	 * and a proxy for replying.
	 */
	void onPostMessage( WebView webView, PostedMessage message, Uri uri, boolean isMainFrame, ReplyProxy replyProxy );
}
