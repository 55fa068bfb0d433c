/*
 * getDomain parses the host with android.net.Uri, adding a scheme when needed. getRootDomain cuts
 * that host to its last two labels. getVideoKey finds a video extension with one precompiled
 * pattern.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Domains of web addresses, as the site block and approval lists hold them, and the video type of
 * an address that points straight at a video.
 */
public final class UrlUtils {
    // The video resources WebVideoFilter takes from a page: the extension ends the path or is
    // followed by ?, &, #, %, ; or /.
    private static final Pattern VIDEO_FILE = Pattern.compile("\\.(mp4|mp4v|m4v|mkv|m3u8|mpd)(?:[\\?&#%;/]|$)");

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
        // For "a.b.example.com" the last dot precedes "com" and the one before it precedes
        // "example", giving "example.com"; a host with one dot or none comes back whole.
        int previous = host.lastIndexOf('.', last - 1);
        return previous < 0 ? host : host.substring(previous + 1);
    }

    /**
     * The video type of an address that points straight at a video file or stream (its extension,
     * "mp4" or "m3u8" for example), which the web player takes as the video type; empty for any
     * other address, which the poster rows then open as a page.
     */
    public static String getVideoKey(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = VIDEO_FILE.matcher(url.toLowerCase(Locale.ROOT));
        // find matches anywhere in the text. "a.mp4.html" gives "" because a dot may not follow
        // the extension, while "a.M3U8?t=1" gives "m3u8".
        return matcher.find() ? matcher.group(1) : "";
    }
}
