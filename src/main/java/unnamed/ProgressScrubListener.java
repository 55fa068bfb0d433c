/*
 * Turns the end of a drag on the controls' time bar into a seek in the page's video: start and
 * move do nothing, and an uncancelled stop builds a small JSON command that
 * JsScripts.toCommandScript turns into script run in the dialog's WebView.
 */
package unnamed;

import com.google.android.exoplayer2.ui.TimeBar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The full-screen controller's time bar: where a scrub stops, the page's video seeks to (the bar
 * counts in the video's seconds, as timeUpdate sets it). Written from its callers.
 */
public final class ProgressScrubListener implements TimeBar.OnScrubListener {
    public final WebPlayerControlsDialog dialog;

    public ProgressScrubListener(WebPlayerControlsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (canceled || dialog.webView == null) {
            return;
        }
        // LinkedHashMap keeps action before seconds, so position 42 gives
        // {"action":"seek","seconds":42}.
        Map<String, Object> seekCommand = new LinkedHashMap<>();
        seekCommand.put("action", "seek");
        seekCommand.put("seconds", position);
        dialog.webView.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(seekCommand)), null);
    }
}
