package com.gts.dns.core;

import android.text.TextUtils;

import com.ralsadex.gts.component.beans.GtsConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GTS SDK's header parser (not served): stores, for each announced domain, a
 * config that reaches it through the announced IPs.
 */
public final class ConfigParseRunnable implements Runnable {
    private final GtsConfigManager manager;
    private final List<String> domains;
    private final List<String> ipList;

    public ConfigParseRunnable(GtsConfigManager manager, List<String> domains, List<String> ipList) {
        this.manager = manager;
        this.domains = domains;
        this.ipList = ipList;
    }

    @Override
    public void run() {
        for (String domain : domains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            GtsConfigBean config = new GtsConfigBean();
            config.setAccessDomain(domain);
            config.setRequestDomain(domain);
            config.setIpList(new ArrayList<>(ipList));
            manager.configCache.put(domain, config);
        }
    }
}
