/*
 * An immutable pair of string lists, match and similar, fixed at construction. Both lists are kept
 * by reference, so a null list or later edits by the caller pass straight through the getters.
 */
package com.ralsadex.browser.acr.lens.entity;

import java.util.List;

public class SearchResult {
    List<String> match;
    List<String> similar;

    public SearchResult(List<String> match, List<String> similar) {
        this.match = match;
        this.similar = similar;
    }

    public List<String> getMatch() {
        return match;
    }

    public List<String> getSimilar() {
        return similar;
    }
}
