package com.gts.dns.core.callback;

/** Stand-in for the GTS SDK's config-load callback (not served); the SDK calls nothing on it here. */
public interface GtsConfigCallback {
}
