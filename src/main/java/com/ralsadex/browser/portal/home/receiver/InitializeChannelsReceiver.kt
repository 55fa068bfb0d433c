/*
 * Logs each broadcast this receiver gets and hands channel initialization to a background
 * coroutine.
 */
package com.ralsadex.browser.portal.home.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ralsadex.browser.portal.home.launcher.initializeChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitializeChannelsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("ChannelsReceiver", "onReceive():InitializeChannelsReceiver: $intent")
        // The new scope on Dispatchers.Default keeps initialization off the main thread, and
        // onReceive returns without waiting for it to finish.
        CoroutineScope(Dispatchers.Default).launch {
            context.initializeChannels()
        }
    }

}
