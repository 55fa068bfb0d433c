/*
 * Download provider content URIs. The authority needs AppContext to be ready before this interface
 * is first used.
 */
package unnamed;

import android.net.Uri;

public interface DownloadContract {

	String authority = AppContext.get().getApplicationContext().getPackageName() + ".download.provider";

	Uri allUri = Uri.parse("content://" + authority + "/" + "all");

	Uri baseUri = Uri.parse("content://" + authority);
}
