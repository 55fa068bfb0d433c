/*
 * Three unrelated static helpers: one derives a favicon URL from a site string, one looks a domain
 * up in an icon table, and one maps a value to a small type code. None of them keeps state between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Site icons: the icon of a site in the "you may also like" list (YmalAdapter) when the server
 * sends none (the site's own favicon), and a play source's provider icon (PlaybackSourceAdapter);
 * and the type code of a stored value (SortComparator).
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

    /**
     * The icon the table holds for the domain (what Glide loads), or null for a null domain or one
     * the table lacks.
     */
    public static Object findProviderIcon(Map<String, ?> icons, String domain) {
        if (domain == null) {
            return null;
        }
        return icons.get(domain);
    }

    /**
     * 1 Boolean, 2 String, 3 Long, 4 Double, 0 for anything else (null included).
     */
    public static int valueTypeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        // Only Long counts as 3, so an Integer or Float value gives 0.
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }
}
