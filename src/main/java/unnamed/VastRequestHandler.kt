/*
 * A Handler on the main looper that ignores every message except what 4097, on which it calls
 * startRequestVast on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The waterfall ad manager's handler on the home page: message 4097 (queued 15 s after an ad error
 * or the end of the ad pod) asks the page to close the ad and schedule the next VAST request.
 */
class VastRequestHandler(private val callback: WaterfallAdCallback) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 4097) {
            callback.startRequestVast()
        }
    }
}
