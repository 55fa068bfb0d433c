/*
 * Wrapper for the config's extra block; its one string-to-string map stays null unless the JSON
 * supplies it.
 */
package com.ralsadex.ff.component.overseabasebusiness.bean;

import java.util.Map;

public class Extra {

    public Map<String, String> getLogMetric() {
        return logMetric;
    }

    public void setLogMetric(Map<String, String> logMetric) {
        this.logMetric = logMetric;
    }

    private Map<String, String> logMetric;

}
