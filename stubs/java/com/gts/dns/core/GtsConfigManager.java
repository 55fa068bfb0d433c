package com.gts.dns.core;

import com.gts.dns.core.callback.GtsConfigCallback;
import com.gts.dns.core.task.BusinessTaskManager;
import com.ralsadex.gts.component.beans.GtsConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the GTS HTTP-DNS SDK's config manager (not served): the per-host access configs
 * the interceptor reads, filled from the domains and IPs the servers announce in response
 * headers. There is no GTS config server here, so an asynchronous load finds nothing to add.
 */
public final class GtsConfigManager {
    private static final GtsConfigManager INSTANCE = new GtsConfigManager();

    public final Map<String, GtsConfigBean> configCache = new ConcurrentHashMap<>();
    public final BusinessTaskManager taskManager = new BusinessTaskManager();

    public static GtsConfigManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the host's config; without a config server the callback is not called. */
    public void loadConfigAsync(String host, Map<String, String> headers, GtsConfigCallback callback) {
    }
}
