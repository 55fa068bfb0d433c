/*
 * A mutable holder for four values: an untyped data list, a hash string, a key string and a
 * SideChannel. It has plain getters and setters with no checks. Each field stays null until its
 * setter runs, and the list is stored by reference, so later changes by the caller show through
 * getData.
 */
package com.ralsadex.browser.acr.lens.entity;

import java.util.List;

public class PreRender {

    private List<Object> data;
    private String hash;
    private String key;
    private SideChannel sideChannel;

    public List<Object> getData() {
        return data;
    }

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public SideChannel getSideChannel() {
        return sideChannel;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSideChannel(SideChannel sideChannel) {
        this.sideChannel = sideChannel;
    }
}
