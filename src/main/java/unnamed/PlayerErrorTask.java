/*
 * Runnable that shows a long-form toast with a playback failure's error code and message; both
 * branches of the kind switch show identical text.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

public final class PlayerErrorTask implements Runnable {

    public final int kind;
    public final PlaybackException error;

    public PlayerErrorTask(final PlaybackException error, final int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ToastHelper.show("Player error: " + error.errorCode + " " + error.getMessage(), 1);

                break;
            default:
                ToastHelper.show("Player error: " + error.errorCode + " " + error.getMessage(), 1);

                break;
        }
    }
}
