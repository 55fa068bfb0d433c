package com.app.dns.core;

import android.content.Context;

import com.app.dns.core.resolve.DnsResolver;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the HTTP-DNS SDK's manager (not served): its context, resolver and state. */
public final class DnsManager {
    public static final DnsManager instance = new DnsManager();

    public Context context;
    public DnsResolver resolver;
    public final AtomicBoolean stopped = new AtomicBoolean(true);
    public final AtomicBoolean ready = new AtomicBoolean(false);

    public static DnsManager getInstance() {
        return instance;
    }
}
