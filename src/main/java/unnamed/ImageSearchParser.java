package unnamed;

import android.util.Log;

import com.ralsadex.browser.acr.reverse.entity.ImageSearchResult;

import okhttp3.OkHttpClient;

public final class ImageSearchParser {
    public final OkHttpClient client;

    public ImageSearchParser() {
        this.client = new OkHttpClient.Builder().build();
    }

    /**
     * Each part is set only when its selector matches; otherwise the constructor default stays,
     * and a result is always returned.
     */
    public static ImageSearchResult parseSearchResult(Document2 document) {
        final ImageSearchResult result = new ImageSearchResult(null, null, 3, null);
        Element similarElement = document.selectFirst(".gLFyf");
        if (similarElement != null) {
            String url = similarElement.attr("value");
            // The element's value attribute becomes the q parameter of an image search URL.
            url = "https://www.google.com/search?tbm=isch&q=" + url;
            result.setSimilarUrl(url);
            Log.d("ImageSearchRepository", "find similar images : " + url);
        } else {
            Log.d("ImageSearchRepository", "Failed to find similar images");
        }
        Element textElement = document.selectFirst("div.r5a77d");
        if (textElement != null) {
            String text = textElement.cleanText();
            // Stored text is the element's clean text with surrounding whitespace trimmed.
            String trimmed = StringUtils3.trim(text).toString();
            result.setResultText(trimmed);
            Log.d("ImageSearchRepository", "find text output : " + trimmed);
        } else {
            Log.d("ImageSearchRepository", "Failed to find text output");
        }
        return result;
    }
}
