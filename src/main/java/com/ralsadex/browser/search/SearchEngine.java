package com.ralsadex.browser.search;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

/**
 * A search engine used by the browser
 */
public interface SearchEngine {
    /**
     * Interface fields are implicitly public static final, so this name is shared by every
     * implementation.
     */
    final static String GOOGLE ="google";
    /**
     * Start a search for the given query
     * @param context the running context
     * @param query the query using the search engine query syntax
     * @param appData Bundle a bundle to be added as
     *         {@link SearchManager#APP_DATA} in startSearch
     * @param extraData Bundle a bundle to be added as
     *         {@link SearchManager#EXTRA_DATA_KEY} in startSearch
     */
    public void startSearch(Context context, String query, Bundle appData, String extraData);

    /**
     * return true if the engine can handle an empty query
     */
    public boolean wantsEmptyQuery();

    /**
     * return the search engine name
     */
    public String getName();

    /**
     * return the search engine label
     */
    public CharSequence getLabel();

    /**
     * return true if the engine supports suggestions
     */
    public boolean supportsSuggestions();

    /**
     * Get a list of suggestions for the given query
     * @param query the user query
     * @return a cursor pointing on a list of suggestions
     */
    public Cursor getSuggestions(Context context, String query);

    /**
     * Release the resources held by the engine
     */
    public void close();
}
