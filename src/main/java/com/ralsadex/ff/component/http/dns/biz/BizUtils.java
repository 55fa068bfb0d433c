/*
 * Shortens a host to the text before its first dot, e.g. "api.example.com" becomes "api"; null,
 * empty or dotless hosts come back unchanged.
 */
package com.ralsadex.ff.component.http.dns.biz;

import android.text.TextUtils;

public class BizUtils {

    public static String obfuscateHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            int pos = host.indexOf(".");
            if (pos != -1) {
                host = host.substring(0, pos);
            }
        }
        return host;
    }

}
