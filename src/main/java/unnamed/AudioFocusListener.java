/*
 * Receives audio focus changes and, instead of acting in the callback, posts a
 * DispatchRunnableLibraryCases carrying this listener and the change code to the stored Handler's
 * thread.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager audioFocusManager;
    public final Handler focusHandler;

    public AudioFocusListener(AudioFocusManager audioFocusManager, Handler handler) {
        this.audioFocusManager = audioFocusManager;
        this.focusHandler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.focusHandler.post(new DispatchRunnableLibraryCases(this, focusChange, 0));
    }
}
