/*
 * Media period contract built on ExoPlayer's SequenceableLoader. It covers preparing, selecting
 * tracks, seeking, discarding buffered data, and reporting track groups and buffered position.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public interface MediaPeriod extends SequenceableLoader {

    void discardBuffer(long positionInTime);
    long getAdjustedSeekPositionUs(long positionUs);
    long getBufferedPositionUs();
    TrackGroupArray getTrackGroups();
    void maybeThrowPrepareError();
    /**
     * The callback is ExoPlayer's own MediaPeriod.Callback, fully qualified because this interface
     * has the same simple name.
     */
    void prepare(com.google.android.exoplayer2.source.MediaPeriod.Callback callback, long positionInTime);
    long seekToUs(long positionInTime, SeekParameters seekParameters);
    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionInTime);

}
