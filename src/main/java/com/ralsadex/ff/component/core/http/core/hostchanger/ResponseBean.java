/*
 * The parsed form of the host-table response. Its getters give HttpHostCache marker strings when
 * data is absent, and a key-to-value map built from the config list only when the code is 10000.
 */
package com.ralsadex.ff.component.core.http.core.hostchanger;

import app.main.component.core.common.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseBean {

    public int code;
    public DataBean data;
    public String msg;

    public String getEtag() {
        if (null != data) {
            return data.etag;
        } else return "NO_ETAG";
    }

    public String getPackageName() {
        if (null != data) {
            return data.packageName;
        } else return "NO_PACKAGENAME";
    }

    public Map<String, String> getResult() {
        Map<String, String> contentMap = new HashMap<>();
        // Any other code yields null, which updateCache treats like an empty table and deletes.
        // When keys repeat, the last value in list order wins.
        if (code == 10000 && null != data.terminalConfigList) {
            for (DataBean.TerminalConfigListBean terminalConfigListBean : data.terminalConfigList) {
                contentMap.put(terminalConfigListBean.key, terminalConfigListBean.value);
            }
        } else {
            Logger.log(2, "http", "未能正确获取云端域名转换表");
            return null;
        }
        return contentMap;
    }

    public static class DataBean {

        public String etag;
        public String packageName;
        public List<TerminalConfigListBean> terminalConfigList;

        public static class TerminalConfigListBean {

            public String key;
            public String value;
        }
    }
}
