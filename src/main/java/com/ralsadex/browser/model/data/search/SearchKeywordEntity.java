/*
 * Wraps a search tips payload in a response envelope with a numeric code, a message and a
 * timestamp.
 */
package com.ralsadex.browser.model.data.search;

public class SearchKeywordEntity {

    /**
     * Unlike the annotated classes nearby, these fields have no key mapping. Any reflective JSON
     * binding therefore uses the names exactly as written, and renaming a field changes that
     * binding.
     */
    private long code;
    private SearchTipsResp data;
    private String msg;
    private long timestamp;

    public long getCode() {
        return code;
    }

    public SearchTipsResp getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setData(SearchTipsResp data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
