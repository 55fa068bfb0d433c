package com.app.dns.core.resolve;

import com.app.dns.core.DnsManager;

/** Stand-in for the HTTP-DNS SDK's resolver (not served): one per manager, made by HttpDns.init. */
public final class DnsResolver {
    public static volatile DnsResolver instance;

    public final DnsManager manager;

    public DnsResolver(DnsManager manager) {
        this.manager = manager;
    }
}
