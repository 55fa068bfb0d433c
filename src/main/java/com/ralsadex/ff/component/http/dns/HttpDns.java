/*
 * Sets up the DNS library: stores the context and log flag, attaches one shared DnsResolver,
 * clears the stopped flag and starts the library's init task on a new thread.
 */
package com.ralsadex.ff.component.http.dns;

import android.content.Context;

import com.app.dns.core.DnsInitTask;
import com.app.dns.core.DnsManager;
import com.app.dns.core.log.DnsLog;
import com.app.dns.core.resolve.DnsResolver;

/**
 * @className HttpDns
 * @description httpdns
 */
public final class HttpDns {
  public static boolean logEnabled;

  public static void init(Context context, boolean logEnabled) {
    HttpDns.logEnabled = logEnabled;
    DnsManager manager = DnsManager.getInstance();
    manager.context = context;
    DnsLog.enabled = logEnabled;
    DnsManager instance = DnsManager.instance;
    // Double-checked under the class lock, so concurrent init calls create at most one resolver.
    if (DnsResolver.instance == null) {
      synchronized(DnsResolver.class) {
        if (DnsResolver.instance == null) {
          DnsResolver.instance = new DnsResolver(instance);
        }
      }
    }
    manager.resolver = DnsResolver.instance;
    manager.stopped.set(false);

    (new Thread(new DnsInitTask(manager))).start();
  }

  public static boolean isLogEnabled() {
    return logEnabled;
  }
}
