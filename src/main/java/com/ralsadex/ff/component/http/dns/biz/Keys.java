/*
 * Shared constants for the HTTP DNS interceptor: the log tag, the trace flag values, and the names
 * of the request and response headers it reads or writes.
 */
package com.ralsadex.ff.component.http.dns.biz;

public class Keys {

    // tag
    public static final String TAG = "HttpDNS";

    // http dns
    public static final int FLAG_GTS_DISABLED = 0;
    /**
     * The flag becomes the first field of the trace-time header: 1 when the URL authority was
     * replaced by a configured access domain, 0 otherwise.
     */
    public static final int FLAG_GTS_ENABLED = 1;

    // start with tcl
    public static final String TCL_DNS_ENABLED = "tcl-dns-enabled";

    // start with g http header
    public static final String HEADER_G_COV = "g-cov";
    /**
     * Response headers read after a call; g-ipls may repeat, and all of its values are read as a
     * list.
     */
    public static final String HEADER_G_DOMAIN_HOST_NAME = "g-dmhn";
    public static final String HEADER_G_DEPUTY_DOMAIN_HOST_NAME = "g-dehmhn";
    public static final String HEADER_G_BUSINESS_UPDATE_ORIGIN_URL = "g-buou";
    public static final String HEADER_G_IP_LIST = "g-ipls";

    // general http header
    public static final String HEADER_TRACE_TIME = "trace-time";
    public static final String HEADER_HOST = "host";
    public static final String HEADER_REDIRECT_LOCATION = "location";

}
