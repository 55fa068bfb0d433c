/*
 * Serializable holder for a list of HomeChannel items, a subscribed flag and a list of subscribed
 * web entries as strings. The accessors store and return the very list references passed to the
 * setters, without copying.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;
import java.util.List;

public class HomeChannelData implements Serializable {
    /**
     * Defaults to false until setSubscribed is called.
     */
    private boolean isSubscribed;
    //栏目数据列表
    private List<HomeChannel> value;
    private List<String> mSubscribeWebList;

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public List<HomeChannel> getValue() {
        return value;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setValue(List<HomeChannel> value) {
        this.value = value;
    }

    public List<String> getSubscribeWebList() {
        return mSubscribeWebList;
    }

    public void setSubscribeWebList(List<String> subscribeWebList) {
        mSubscribeWebList = subscribeWebList;
    }
}
