/*
 * A single shared instance turns the trimmed keyword into a URL in three steps. A complete http or
 * https address passes through as it is, an address with no scheme and no spaces gets https in
 * front, and any other text is URL-encoded and passed to SearchEngineManager.
 */
package unnamed;

import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Written from its callers (VoiceSearchHelper's recognised words, SearchApiImpl's typed keyword):
 * turns what the user asked for into the page to open. A web address is opened as it is (https
 * when it names no scheme); anything else is searched with the chosen engine.
 */
public final class KeywordFormatter {
    private static final KeywordFormatter INSTANCE = new KeywordFormatter();

    public static KeywordFormatter getInstance() {
        return INSTANCE;
    }

    public String format(String keyword) {
        String text = keyword.trim();
        if (URLUtil.isNetworkUrl(text)) {
            return text;
        }
        if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            return "https://" + text;
        }
        try {
            text = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the trimmed text is searched without encoding.
            ErrorLogger4.logError("KeywordFormatter encode fail ", e);
        }
        return SearchEngineManager.getInstance().buildSearchUrl(text);
    }
}
