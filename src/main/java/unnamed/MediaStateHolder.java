/*
 * One static MutableLiveData for the whole process. It keeps the last value set, so an observer
 * that becomes active later receives that value at once.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The channel chosen for the full-screen IPTV player, shared process-wide: PlayIptvActivity
 * observes it and plays the posted channel.
 */
public final class MediaStateHolder {
    private static final MutableLiveData<Object> liveData = new MutableLiveData<>();

    private MediaStateHolder() {
    }

    public static MutableLiveData<Object> getLiveData() {
        return liveData;
    }
}
