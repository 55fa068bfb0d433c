/*
 * Holds three process-wide toast flags for the web player, each starting false so an observer that
 * attaches first shows nothing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * One-shot flags the web player shows as toasts: liveData1 the recommended source is unavailable,
 * liveData2 live videos can't be played from the list, liveData3 the video was removed. The player
 * resets each to false after showing it.
 */
public final class PlayerRecommendHolder {
    /**
     * Set true to ask for the toast; the player's reset to false keeps it from showing again on
     * re-observation.
     */
    public static final MutableLiveData<Boolean> liveData1 = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> liveData2 = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> liveData3 = new MutableLiveData<>(false);
}
