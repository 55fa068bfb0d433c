/*
 * One callback with no arguments and no result, so what the page does next is left to the
 * implementation.
 */
package unnamed

/**
 * The home page's side of the waterfall ad: VastRequestHandler calls startRequestVast when the ad
 * player has failed or finished (its message 4097), so the page closes the ad and schedules the
 * next VAST request.
 */
interface WaterfallAdCallback {
    fun startRequestVast()
}
