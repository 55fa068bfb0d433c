/*
 * Logs OkHttp call lifecycle events with the request URL and, for the call, DNS, connect and TLS
 * phases, the elapsed milliseconds between start and end. Each start callback stores a wall-clock
 * timestamp in a field and the matching end callback subtracts it, so one instance tracks only one
 * call's phases at a time. Failure callbacks log the URL without a duration.
 */
package com.ralsadex.ff.component.core.http.core.callback;

import android.text.TextUtils;

import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

public class HttpEventListener extends EventListener {
    private long callStartTime;
    private long dnsStartTime;
    private long connectStartTime;
    private long secureConnectStartTime;

    public static String genKey(String server) {
        if (!TextUtils.isEmpty(server)) {
            int i = server.indexOf('?');
            if (i > 7 && i < server.length()) {
                server = server.substring(0, i);
            }
        }
        return server;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        LogPrinter.print("-> callEnd " + call.request().url());
        // Total time from callStart to callEnd, covering DNS, connecting and the exchange itself.
        LogPrinter.print("-> callEnd cost: " + (System.currentTimeMillis() - callStartTime));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        LogPrinter.print("-> callFailed " + call.request().url());
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStartTime = System.currentTimeMillis();
        LogPrinter.print("-> callStart " + call.request().url());
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, address, proxy, protocol);
        LogPrinter.print("-> connectEnd " + call.request().url());
        // OkHttp reports the TLS handshake between connectStart and connectEnd, so this figure
        // includes the secure-connect time logged separately.
        LogPrinter.print("-> connectEnd cost: " + (System.currentTimeMillis() - connectStartTime));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, address, proxy, protocol, ioe);
        LogPrinter.print("-> connectFailed " + call.request().url());
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        super.connectStart(call, address, proxy);
        connectStartTime = System.currentTimeMillis();
        LogPrinter.print("-> connectStart " + call.request().url());
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        LogPrinter.print("-> dnsEnd " + call.request().url());
        // Measures only the lookup; a reused pooled connection skips DNS, and then neither DNS
        // line appears.
        LogPrinter.print("-> dnsEnd cost: " + (System.currentTimeMillis() - dnsStartTime));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        dnsStartTime = System.currentTimeMillis();
        LogPrinter.print("-> dnsStart " + call.request().url());
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        LogPrinter.print("-> secureConnectEnd " + call.request().url());
        // Handshake duration alone, measured from secureConnectStart.
        LogPrinter.print("-> secureConnectEnd cost: " + (System.currentTimeMillis() - secureConnectStartTime));

    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        secureConnectStartTime = System.currentTimeMillis();
        LogPrinter.print("-> secureConnectStart " + call.request().url());
    }
}
