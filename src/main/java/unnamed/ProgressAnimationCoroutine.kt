/*
 * Animates a progress view from 1 up to 101, one step every 105 ms after an initial 105 ms wait,
 * so a full run is 101 delays, about 10.6 seconds. In mode 3 it also swaps the image between two
 * drawables at steps 10, 35, 60 and 85.
 */
package unnamed

import android.widget.ImageView
import com.ralsadex.browser.R
import com.ralsadex.browser.portal.browse.view.TipsProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressAnimationCoroutine(
    val mode: Int,
    val imageView: ImageView,
    val progressView: TipsProgressView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var progress = 0
        if (progress <= 100) {
            delay(105L)
            while (true) {
                progress++
                if (mode == 3) {
                    when (progress) {
                        10 -> imageView.setImageResource(R.drawable.`icon_mc_recommend_code`)
                        35 -> imageView.setImageResource(R.drawable.`icon_mc_recommend`)
                        60 -> imageView.setImageResource(R.drawable.`icon_mc_recommend_code`)
                        85 -> imageView.setImageResource(R.drawable.`icon_mc_recommend`)
                    }
                }
                progressView.setProgress(progress)
                // The check comes after setProgress, so the view's last value is 101, not 100.
                if (progress > 100) break
                delay(105L)
            }
        }
    }
}
