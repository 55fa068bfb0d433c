/*
 * Wraps a search response, putting a result code, a message and a timestamp around the list of
 * SearchVideoBean items in data. No field carries a SerializedName, so when Gson parses it, the
 * JSON keys come from the field names under the naming policy of the Gson instance in use.
 */
package com.ralsadex.browser.model.data.voice;

import java.util.List;

/**
 * 语音搜索视频列表的实体类
 */
public class SearchVideoEntity {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null rather than an empty list when the response has no data key.
     */
    private List<SearchVideoBean> data;

    public int getCode() {
        return code;
    }

    public List<SearchVideoBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<SearchVideoBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }
}
