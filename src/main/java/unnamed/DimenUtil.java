package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The icon of a site in the "you may also like" list (YmalAdapter) when the server sends none:
 * the site's own favicon.
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    /**
     * "example.com" and "https://example.com/page" both give "https://example.com/favicon.ico";
     * an empty site, or one without a host, gives null (the row then shows its placeholder).
     */
    public static String buildIconUrl(Context context, String site) {
        if (TextUtils.isEmpty(site)) {
            return null;
        }
        Uri uri = Uri.parse(site.contains("://") ? site : "https://" + site);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        String scheme = uri.getScheme() != null ? uri.getScheme() : "https";
        return scheme + "://" + uri.getHost() + "/favicon.ico";
    }
}
