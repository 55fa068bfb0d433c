package com.app.dns.core;

import com.app.dns.core.log.DnsLog;

/** Stand-in for the HTTP-DNS SDK's start-up task (not served): marks the manager ready. */
public final class DnsInitTask implements Runnable {
    private final DnsManager manager;

    public DnsInitTask(DnsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.stopped.get() && manager.resolver != null) {
            manager.ready.set(true);
            DnsLog.log("dns ready");
        }
    }
}
