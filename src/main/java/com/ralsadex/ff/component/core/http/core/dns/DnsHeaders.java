/*
 * Holds three constant request-header names with a tcl-dns prefix; the class has no state or
 * behavior.
 */
package com.ralsadex.ff.component.core.http.core.dns;

public final class DnsHeaders {
    public static final String TCL_DNS_CONTINUE_DEFAULT_REQUEST = "tcl-dns-continue-default-request";
    public static final String TCL_DNS_ENABLED = "tcl-dns-enabled";
    public static final String TCL_DNS_SYNC_REQUEST = "tcl-dns-sync-request";
}
