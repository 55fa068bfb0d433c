/*
 * Models the nested server response shape {data: {globalVersion, values: {...}}} for JSON mapping.
 * Unlike the other beans it has no fromJson or toString helper and is not Serializable. Values
 * repeats the GtsConfigBean fields except allGtsHeader, so any conversion between the two copies
 * field by field and gets no header map from here.
 */
package com.ralsadex.gts.component.beans;

import java.util.List;

/**
 * Description: 服务端下发的数据结构
 *
 */

public class ServerResData {

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so creating one with new needs an enclosing ServerResData
     * instance, as in response.new Data().
     */
    public class Data{

        /**
         * A version for the whole payload, held apart from the per-entry Values.version.
         */
        public String globalVersion;
        public Values values;

        public String getGlobalVersion() {
            return globalVersion;
        }

        public void setGlobalVersion(String globalVersion) {
            this.globalVersion = globalVersion;
        }

        public Values getValues() {
            return values;
        }

        public void setValues(Values values) {
            this.values = values;
        }

        /**
         * Values is also non-static, so each one is tied to a Data instance and is created with
         * data.new Values().
         */
        public class Values{

            public String accessDomain;
            public String requestDomain;
            /**
             * Null when the response has no ipList, so callers must check it before iterating.
             */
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
        }

    }

}
