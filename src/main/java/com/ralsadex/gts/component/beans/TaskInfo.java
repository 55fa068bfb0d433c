/*
 * Records one request task, with its execution time, original host and headers, and converts it to
 * and from JSON with Gson.
 */
package com.ralsadex.gts.component.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

/**
 * Description: 任务信息，用于记录请求的任务的信息
 *
 */

public class TaskInfo implements Serializable {

    /**
     * A primitive long, so it reads as 0 rather than null when it is never set or is absent from
     * the JSON.
     */
    public long exeTime;
    public String originalHost;
    public Map<String, String> headers;

    public long getExeTime() {
        return exeTime;
    }

    public void setExeTime(long exeTime) {
        this.exeTime = exeTime;
    }

    public String getOriginalHost() {
        return originalHost;
    }

    public void setOriginalHost(String originalHost) {
        this.originalHost = originalHost;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public TaskInfo fromJson(String json) {
        return new Gson().fromJson(json, TaskInfo.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
