/*
 * A plain mutable holder; keyword stays null until it is set.
 */
package unnamed;

/** What SearchApi.search is asked for: the keyword the user entered. */
public class SearchRequest {
    public String keyword;
}
