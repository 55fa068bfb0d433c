/*
 * Pulls two pieces out of an already-fetched search result page parsed with jsoup and packs them
 * into an ImageSearchResult. The value of the first element with class gLFyf becomes an
 * image-search link for similar pictures, and the trimmed text of the first div.r5a77d becomes the
 * result text. Each lookup is independent: a missing element only logs and leaves that field
 * unset, so the returned result is never null but may be empty.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.acr.reverse.entity.ImageSearchResult;

import okhttp3.OkHttpClient;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class ImageSearchParser {
    public final OkHttpClient client;

    public ImageSearchParser() {
        this.client = new OkHttpClient.Builder().build();
    }

    public static ImageSearchResult parseSearchResult(Document document) {
        final ImageSearchResult result = new ImageSearchResult();
        Element similarElement = document.selectFirst(".gLFyf");
        if (similarElement != null) {
            String url = similarElement.attr("value");
            // The value attribute is appended to the q parameter of an image search (tbm=isch) URL
            // exactly as read.
            url = "https://www.google.com/search?tbm=isch&q=" + url;
            result.setSimilarUrl(url);
            Log.d("ImageSearchRepository", "find similar images : " + url);
        } else {
            Log.d("ImageSearchRepository", "Failed to find similar images");
        }
        Element textElement = document.selectFirst("div.r5a77d");
        if (textElement != null) {
            String text = textElement.text();
            // Stored text is the element's normalised text with surrounding whitespace trimmed.
            String trimmed = text.trim();
            result.setResultText(trimmed);
            Log.d("ImageSearchRepository", "find text output : " + trimmed);
        } else {
            Log.d("ImageSearchRepository", "Failed to find text output");
        }
        return result;
    }
}
