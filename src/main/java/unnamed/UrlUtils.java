package unnamed;

import android.net.Uri;

/**
 * Domains of web addresses, as the site block and approval lists hold them.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * The host of the address ("www.example.com"); an address without a scheme is read as http.
     * Empty when there is none.
     */
    public static String getDomain(String url) {
        if (url == null) {
            return "";
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        String host = Uri.parse(address).getHost();
        return host == null ? "" : host.toLowerCase();
    }

    /**
     * The last two labels of the host ("example.com" for "www.example.com").
     */
    public static String getRootDomain(String url) {
        String host = getDomain(url);
        int last = host.lastIndexOf('.');
        if (last <= 0) {
            return host;
        }
        int previous = host.lastIndexOf('.', last - 1);
        return previous < 0 ? host : host.substring(previous + 1);
    }
}
