/*
 * Carries GTS server host names and IP addresses as two separate string lists and converts them to
 * and from JSON with Gson; nothing in the class pairs an entry in one list with the same index in
 * the other.
 */
package com.ralsadex.gts.component.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Description: GTS服务器地址
 *
 */

public class GtsServerConfig implements Serializable {

    public List<String> gtsHosts;
    public List<String> gtsIps;

    public List<String> getGtsHosts() {
        return gtsHosts;
    }

    public void setGtsHosts(List<String> gtsHosts) {
        this.gtsHosts = gtsHosts;
    }

    public List<String> getGtsIps() {
        return gtsIps;
    }

    public void setGtsIps(List<String> gtsIps) {
        this.gtsIps = gtsIps;
    }

    public GtsServerConfig fromJson(String json) {
        return new Gson().fromJson(json, GtsServerConfig.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
