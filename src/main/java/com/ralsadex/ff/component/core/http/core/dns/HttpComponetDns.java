/*
 * Resolves hostnames for OkHttp by putting the address from a subclass's thirdPartDns ahead of the
 * system resolver's results, so it comes first in the returned list.
 */
package com.ralsadex.ff.component.core.http.core.dns;

import android.text.TextUtils;

import com.ralsadex.ff.component.utils.common.CollectionUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public abstract class HttpComponetDns implements  Dns{
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        ArrayList<InetAddress> addresses = new ArrayList<>();
        // A non-empty address from thirdPartDns is added first, ahead of the system results.
        String thirdPartAddress = thirdPartDns(hostname);
        if (!TextUtils.isEmpty(thirdPartAddress)){
            // getAllByName returns an IP literal as is but resolves a hostname, throwing
            // UnknownHostException if that fails.
            addresses.addAll(Arrays.asList(InetAddress.getAllByName(thirdPartAddress)));
        }
        // Dns.SYSTEM throws UnknownHostException when it cannot resolve, which ends the lookup
        // even after a third-party address was added.
        if (!CollectionUtils.isEmpty(SYSTEM.lookup(hostname))){
            addresses.addAll(SYSTEM.lookup(hostname));
        }
        return addresses;
    }
    public abstract String thirdPartDns(String host);
}
