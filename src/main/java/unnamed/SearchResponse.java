/*
 * message starts as an empty string rather than null.
 */
package unnamed;

/** SearchApi.search's answer: message is what the caller opens (empty when there is nothing to open). */
public class SearchResponse {
    public String message = "";
}
