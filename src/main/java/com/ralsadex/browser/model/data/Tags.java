/*
 * Holds a single tag string in a field with the capitalised name Tag.
 */
package com.ralsadex.browser.model.data;

public class Tags {
    private String Tag;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
