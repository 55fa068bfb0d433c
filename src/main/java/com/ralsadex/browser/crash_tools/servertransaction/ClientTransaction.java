/*
 * Transaction type whose getActivityToken always returns null, so callers get no token.
 */
package com.ralsadex.browser.crash_tools.servertransaction;

import android.os.IBinder;

public class ClientTransaction {
    public IBinder getActivityToken(){
        return null;
    }
}
