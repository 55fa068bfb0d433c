package com.app.dns.core.log;

import android.util.Log;

/** Stand-in for the HTTP-DNS SDK's log switch (not served). */
public final class DnsLog {
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) {
            Log.d("HttpDns", msg);
        }
    }
}
