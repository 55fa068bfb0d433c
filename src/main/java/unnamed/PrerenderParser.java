/*
 * Pulls results out of a search results page's HTML. `parsePrerenderScript` finds the inline
 * `AF_initDataCallback` script for key `ds:0`, rewrites it into JSON that Gson can read, and
 * returns element 1 of its data array. `parseSearchResult` takes that list and reads fixed index
 * paths with `getNestedElement` to collect query strings and image URLs into a `SearchResult`.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.ralsadex.browser.acr.lens.entity.PreRender;
import com.ralsadex.browser.acr.lens.entity.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class PrerenderParser {
    public final OkHttpClient client = new OkHttpClient();
    public final String baseUrl = "https://lens.google.com";

    /**
     * Walks `path` one index at a time. For example, path (1, 8) returns `root.get(1).get(8)`. A
     * null, empty or too-short level gives null instead of an exception. A non-list element throws
     * `ClassCastException`, and a negative index throws as well.
     */
    public static List<Object> getNestedElement(List<Object> root, int... path) {
        List<Object> current = root;

        for (int index : path) {
            if (current == null || current.isEmpty() || index >= current.size()) {
                return null;
            }
            Object element = current.get(index);
            current = (List<Object>) element;
        }
        return current;
    }


    public static List<Object> parsePrerenderScript(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Iterator<Element> scripts = doc.getElementsByTag("script").iterator();

            Element targetScript = null;

            // Only the first script that contains both the callback call and the `ds:0` key is
            // used.
            while (scripts.hasNext()) {
                Element script = scripts.next();
                if (script.html().contains("AF_initDataCallback(")) {
                    Pattern pattern = Pattern.compile("key: 'ds:0'");
                    Matcher matcher = pattern.matcher(script.html());
                    if (matcher.find()) {
                        targetScript = script;
                        break;
                    }
                }
            }

            if (targetScript == null) {
                Log.d("ea1", "Not Found script \n");
                return null;
            }

            Log.d("ea1", "Found script: " + targetScript.html());

            // `replace` removes every `");"` in the script, not just the closing one.
            String fullScript = targetScript.html()
                    .replace("AF_initDataCallback(", "")
                    .replace(");", "");

            Pattern hashPattern = Pattern.compile("hash: '([0-9]+)'");
            Matcher hashMatcher = hashPattern.matcher(fullScript);

            // The digits captured here must appear exactly as written in the key rewrite below, or
            // that replace matches nothing.
            if (!hashMatcher.find()) {
                Log.e("ea1", "hash not found.");
                return null;
            }

            // quote the bare keys so that Gson can read the object
            String hashValue = hashMatcher.group(1);
            String preparedScript = fullScript
                    .replace("key: 'ds:0', hash: '" + hashValue + "', data:",
                            "\"key\": \"ds:0\", \"hash\": \"" + hashValue + "\", \"data\":")
                    .replace("sideChannel:", "\"sideChannel\":");

            Log.i("ea1", preparedScript);

            Gson gson = new Gson();
            PreRender preRender = gson.fromJson(preparedScript, PreRender.class);

            if (preRender == null) {
                return null;
            }
            // Any exception in the parse, such as malformed JSON, is caught below and turned into
            // null, just like a missing script or hash.
            List data = preRender.getData();
            if (data != null && data.size() > 1) {
                return (List<Object>) data.get(1);
            } else {
                return null;
            }


        } catch (Exception e) {
            Log.e("ea1", "Error parsing prerender script", e);
            return null;
        }
    }


    /**
     * The argument must not be null, because `isEmpty` is called on it directly. An empty list
     * returns a `SearchResult` with null lists, while every other path returns non-null lists.
     */
    public static SearchResult parseSearchResult(List<Object> prerenderScript) {
        List<String> queryList = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();

        if (prerenderScript.isEmpty()) {
            Log.e("ea1", "prerenderScript is null or empty");
            return new SearchResult(null, null);
        }

        // Queries and matches are read in separate try blocks, so a failure in one still keeps
        // what the other collected.
        try {
            List<Object> outerDataA = (List<Object>) prerenderScript.get(0);
            List<Object> dataA = (List<Object>) outerDataA.get(1);

            if (dataA != null) {
                // Each query row keeps its first element when that is a non-empty string.
                List<Object> queries = getNestedElement(dataA, 8, 8, 0, 12, 1, 28);
                if (queries != null) {
                    for (Object item : queries) {
                        List<Object> row = (List<Object>) item;
                        if (row != null && !row.isEmpty()) {
                            String query = (String) row.get(0);
                            if (query != null && !query.isEmpty()) {
                                queryList.add(query);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ea1", "match data parsing error", e);
        }

        List<Object> matchList = null;

        try {
            List<Object> outerDataA = (List<Object>) prerenderScript.get(0);
            // Path (1, 8, 8, 0, 12) from `outerDataA` is the same node as (8, 8, 0, 12) from
            // `dataA`, the parent of the query path above.
            matchList = getNestedElement(outerDataA, 1, 8, 8, 0, 12);
        } catch (Exception e) {
            Log.e("ea1", "Error extracting visualMatches", e);
        }

        // With no match list, the queries found so far are still returned, along with an empty
        // image list.
        if (matchList == null) {
            return new SearchResult(queryList, new ArrayList<>());
        }

        for (Object matchObj : matchList) {
            if (matchObj == null) continue;

            List<Object> matchItem = (List<Object>) matchObj;
            try {
                // Index 3 of each match holds the image URL. A short row or a non-string value is
                // logged and skipped without stopping the loop.
                Object imgObj = matchItem.get(3);
                if (imgObj != null) {
                    imageUrls.add((String) matchItem.get(3));
                }
            } catch (Exception e) {
                Log.e("ea1", "SimilarItem parsing error", e);
            }
        }
        return new SearchResult(queryList, imageUrls);
    }
}
