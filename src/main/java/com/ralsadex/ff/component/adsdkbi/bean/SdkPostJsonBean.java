/*
 * Holds app-level fields and a list of key/value pairs for one post, with plain getters and
 * setters and no checks, so unset fields read as null. The nested ExtraMapBean carries one key and
 * one value. The outer bean keeps these pairs in an ordered List, so duplicate keys can sit side
 * by side. toString prints the single-value fields in a fixed order, followed by the list.
 */
package com.ralsadex.ff.component.adsdkbi.bean;

import java.util.List;

public class SdkPostJsonBean {

    private String appNm;
    private String appVersionCode;
    private String appVersionName;
    private String channel;
    /**
     * The list reference is stored and returned as is, without copying. A caller that keeps the
     * list can still add or remove entries after setExtra_map, and the bean sees the change.
     */
    private List<ExtraMapBean> extra_map;
    private String packageNm;
    private String projectId;
    private String type;
    private String userId;

    /**
     * Static, so instances can be built without an outer SdkPostJsonBean; both strings start as
     * null.
     */
    public static class ExtraMapBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key2) {
            this.key = key2;
        }

        public void setValue(String value2) {
            this.value = value2;
        }

        /**
         * Sets the form each list entry takes inside the outer toString. For example, key "k" with
         * value "v" prints as ExtraMapBean{key='k', value='v'}.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ExtraMapBean{");
            sb.append("key='");
            sb.append(key);
            sb.append('\'');
            sb.append(", value='");
            sb.append(value);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public String getAppNm() {
        return appNm;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getChannel() {
        return channel;
    }

    public List<ExtraMapBean> getExtra_map() {
        return extra_map;
    }

    public String getPackageNm() {
        return packageNm;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppNm(String str) {
        this.appNm = str;
    }

    public void setAppVersionCode(String str) {
        this.appVersionCode = str;
    }

    public void setAppVersionName(String str) {
        this.appVersionName = str;
    }

    public void setChannel(String str) {
        this.channel = str;
    }

    public void setExtra_map(List<ExtraMapBean> list) {
        this.extra_map = list;
    }

    public void setPackageNm(String str) {
        this.packageNm = str;
    }

    public void setProjectId(String str) {
        this.projectId = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    /**
     * extra_map goes through StringBuilder.append(Object), so a null list prints as null. A filled
     * list prints through its own toString, for example [ExtraMapBean{key='k', value='v'}] with
     * the standard list classes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SdkPostJsonBean{");
        sb.append("userId='");
        sb.append(userId);
        sb.append('\'');
        sb.append(", projectId='");
        sb.append(projectId);
        sb.append('\'');
        sb.append(", channel='");
        sb.append(channel);
        sb.append('\'');
        sb.append(", packageNm='");
        sb.append(packageNm);
        sb.append('\'');
        sb.append(", appNm='");
        sb.append(appNm);
        sb.append('\'');
        sb.append(", appVersionName='");
        sb.append(appVersionName);
        sb.append('\'');
        sb.append(", appVersionCode='");
        sb.append(appVersionCode);
        sb.append('\'');
        sb.append(", type='");
        sb.append(type);
        sb.append('\'');
        sb.append(", extra_map=");
        sb.append(extra_map);
        sb.append('}');
        return sb.toString();
    }
}
