/*
 * Reports to WebView JavaScript whether ad blocking is on, based on the adblock config's switch
 * value.
 */
package com.bridetro.adblock

import android.webkit.JavascriptInterface
import unnamed.AppContext
import unnamed.ConfigManager

class AbJsBridge {
    @JavascriptInterface
    fun adBlockerStatus(host: String): Boolean {
        // Only the exact string "0" counts as off; any other value leaves blocking on.
        var adBlockOff =
            "0".equals(ConfigManager.get(AppContext.getApplication(), "adblock").getString("ad_block_switch"))
        return !adBlockOff
    }
}
