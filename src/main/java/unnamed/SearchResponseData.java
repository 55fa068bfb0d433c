/*
 * Adds a status string to the inherited message; result stays null until it is set.
 */
package unnamed;

/** A SearchResponse with its status: SearchApi.SEARCH_SUCCESS or SearchApi.SEARCH_ERROR. */
public class SearchResponseData extends SearchResponse {
    public String result;
}
