/*
 * Holds server base URLs, each stored Base64-encoded and decoded once when the class loads, and
 * turns the non-test ones into a list of bare host names.
 */
package com.ralsadex.ff.component.overseabase.base.constant;

import android.net.Uri;
import android.util.Base64;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServerHost {
    public static final String HOST = new String(Base64.decode("aHR0cHM6Ly9vbi1ldWFkcy1vLmFwaS5sZWluaWFvLmNvbQ==",Base64.NO_WRAP));
    public static final String HOST_TEST = new String(Base64.decode("aHR0cDovL2h3YWRzLXQuYXBpLm15N3YuY29t",Base64.NO_WRAP));
    public static final String CMP_HOST = new String(Base64.decode("aHR0cHM6Ly9jbXAtYWRzLmFwaS5sZWluaWFvLmNvbQ==",Base64.NO_WRAP));
    /**
     * Only HOST and CMP_HOST go into the check list; HOST_TEST is left out.
     */
    private static final CopyOnWriteArrayList<String> normalHostCheckList = new CopyOnWriteArrayList<>(Arrays.asList(
            HOST,CMP_HOST
    ));

    /**
     * Builds a new list on each call, so callers can change it without touching
     * normalHostCheckList; each entry is the host part from Uri.parse, with scheme and path
     * dropped, and a URL with no host would add null.
     */
    public static CopyOnWriteArrayList<String> getNormalHostCheckList() {
        CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();
        for (String host : normalHostCheckList){
            whiteList.add(Uri.parse(host).getHost());
        }
        return whiteList;
    }
}
