/*
 * Contract for deciding whether a Uri is intercepted, plus a cancel hook.
 */
package unnamed;

import android.net.Uri;

public interface UriInterceptor {
	boolean shouldInterceptUri(Uri uri, KemFactory ctx, boolean flag);

	void onCancel();
}
