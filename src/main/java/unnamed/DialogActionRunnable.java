/*
 * Runs one action on a web player controls dialog, chosen by the action code: 0 and 1 put the play
 * or pause selector image on the play/pause view when it exists, 2 shows the dialog, and any other
 * code dismisses it.
 */
package unnamed;

import android.widget.ImageView;

import com.ralsadex.browser.R;

public final class DialogActionRunnable implements Runnable {
    public final int action;
    public final WebPlayerControlsDialog dialog;

    public DialogActionRunnable(WebPlayerControlsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // With no play/pause view the image change is skipped and the runnable does
                // nothing.
                ImageView pdPlay = dialog.playPauseView;
                if (pdPlay != null)
                    pdPlay.setImageResource(R.drawable.download_stream_operate_play_selector);
                return;
            }
            case 1:
                ImageView pdPause = dialog.playPauseView;
                if (pdPause != null)
                    pdPause.setImageResource(R.drawable.download_stream_operate_pause_selector);
                return;
            case 2:
                dialog.show();
                return;
            default:
                // The dismiss happens only while the dialog is showing; otherwise the runnable
                // returns without effect.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
