/*
 * Configuration that maps groups of domains to a user-agent string, plus one switch for the whole
 * feature.
 */
package com.ralsadex.browser.model.data.web;

import java.util.List;

public class WebUserAgents {
    private List<UaConfig> webUaConfig;
    /**
     * No setter exists, so this stays false unless it is set by reflection.
     */
    private boolean isEnable;

    /**
     * One rule: every domain in its list shares the same user-agent string.
     */
    public static class UaConfig {
        private List<String> domains;
        private String userAgent;

        public List<String> getDomains() {
            return domains;
        }

        public void setDomains(List<String> domains) {
            this.domains = domains;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }


    public List<UaConfig> getWebUserAgent() {
        return webUaConfig;
    }

    public void setWebUserAgent(List<UaConfig> webUaConfig) {
        this.webUaConfig = webUaConfig;
    }

    public boolean isEnable() {
        return isEnable;
    }

}
