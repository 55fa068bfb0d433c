/*
 * Formats a start time and an end time, given in seconds, as clock text with ExoPlayer's Util. It
 * passes both texts and the raw values to TimeBarUpdateTask on the main dispatcher. If either
 * formatting call throws, that text falls back to "00:00".
 */
package unnamed

import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeRangeFormatCoroutine(
    private val helper: WebPlayerControlsDialog,
    private val startSeconds: Long,
    private val endSeconds: Long,
    private val position: Long,
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stringBuilder = StringBuilder()
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        val startText: String = try {
            // getStringForTime takes milliseconds, so 75 seconds becomes 75000 ms, shown as
            // "01:15".
            Util.getStringForTime(stringBuilder, formatter, startSeconds * 1000L)
        } catch (e: Throwable) {
            "00:00"
        }
        val endText: String = try {
            // Reusing the builder is harmless: getStringForTime clears it first and returns a new
            // String, so startText is unchanged.
            Util.getStringForTime(stringBuilder, formatter, endSeconds * 1000L)
        } catch (e: Throwable) {
            "00:00"
        }

        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, TimeBarUpdateTask(helper, position, endSeconds, endText, startSeconds, startText, null) as suspend CoroutineScope.() -> kotlin.Unit)
    }
}
