/*
 * Holds one GTS configuration entry as public fields with matching accessors, and converts it to
 * and from JSON with Gson. Gson reads and writes the fields directly by name, so JSON keys must
 * match the field names exactly, for example allGtsHeader and ipList.
 */
package com.ralsadex.gts.component.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Description: GTS的配置信息
 */

public class GtsConfigBean implements Serializable {

    public String accessDomain;
    public String requestDomain; // 实际要请求的域名
    /**
     * Maps header names to values; it stays null when the JSON omits it, because the class sets no
     * defaults.
     */
    public Map<String, String> allGtsHeader;
    public List<String> ipList;
    public String ipVersion;
    public String poolId;
    public String redirectWay;
    public String version;

    public String getAccessDomain() {
        return accessDomain;
    }

    public void setAccessDomain(String accessDomain) {
        this.accessDomain = accessDomain;
    }

    public String getRequestDomain() {
        return requestDomain;
    }

    public void setRequestDomain(String requestDomain) {
        this.requestDomain = requestDomain;
    }

    public Map<String, String> getAllGtsHeader() {
        return allGtsHeader;
    }

    public void setAllGtsHeader(Map<String, String> allGtsHeader) {
        this.allGtsHeader = allGtsHeader;
    }

    public List<String> getIpList() {
        return ipList;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public String getIpVersion() {
        return ipVersion;
    }

    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getRedirectWay() {
        return redirectWay;
    }

    public void setRedirectWay(String redirectWay) {
        this.redirectWay = redirectWay;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Ignores this instance and returns a newly parsed object, so callers must use the return
     * value; Gson returns null for null or empty input and throws on malformed JSON.
     */
    public GtsConfigBean fromJson(String json) {
        return new Gson().fromJson(json, GtsConfigBean.class);
    }

    @Override
    public String toString() {
        // By default Gson leaves null fields out of the output.
        return new Gson().toJson(this);
    }

}
