/*
 * Checks the active network through ConnectivityManager: isConnected is true when one exists and
 * is available, and isMobileData also needs it to be a mobile-type network. A null context, a
 * missing service or no active network gives false.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static boolean isConnected(Context context) {
        NetworkInfo info = null;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
        }
        // isAvailable() reports that connecting is possible, which is not the same as an
        // established connection.
        return info != null && info.isAvailable();
    }

    public static boolean isMobileData(Context context) {
        NetworkInfo info = null;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
        }
        // Wi-Fi, Ethernet and every other non-mobile type give false here.
        return info != null && info.isAvailable() && info.getType()==ConnectivityManager.TYPE_MOBILE;
    }
}
