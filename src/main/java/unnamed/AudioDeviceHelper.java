/*
 * Routes an AudioTrack to a preferred output device; a null preference restores default routing.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioDeviceHelper {
    public static void applyPreferredDevice(AudioTrack audioTrack, PreferredAudioDevice preferredDevice) {
        audioTrack.setPreferredDevice(preferredDevice == null ? null : preferredDevice.deviceInfo);
    }
}
