/*
 * Wraps a MediaPeriod so that callers see all of its times shifted by offsetUs. Positions passed
 * in lose the offset before reaching the wrapped period, and positions coming back gain it. The
 * wrapper registers itself as the inner period's callback and re-reports preparation and loading
 * events to the outer callback with itself as the source. Sample streams are wrapped in
 * OffsetSampleStream on the way out and unwrapped on the way in. prepare must run first, because
 * continueLoading and onContinueLoadingRequested use the callback it stores.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod mediaPeriod;
    public final long offsetUs;
    public MediaPeriodCallback callback;

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.mediaPeriod = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        mediaPeriod.prepare(this, positionUs - offsetUs);
    }

    @Override
    public void maybeThrowPrepareError() {
        mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each incoming stream must be an OffsetSampleStream or null, or the cast throws
        // ClassCastException; the unwrapped delegates are the streams the inner period created
        // earlier.
        SampleStream[] undelegatedStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[i];
            undelegatedStreams[i] = (offsetStream == null ? null : offsetStream.delegate);
        }
        long enablePositionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags, undelegatedStreams, streamResetFlags, positionUs - offsetUs);
        // Slots the inner period cleared become null. A new wrapper is made only when a slot is
        // empty or wraps a different stream, so retained streams keep their existing wrapper
        // object.
        for (int i = 0; i < streams.length; i++) {
            SampleStream undelegatedStream = undelegatedStreams[i];
            if (undelegatedStream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).delegate != undelegatedStream) {
                streams[i] = new OffsetSampleStream(undelegatedStream, offsetUs);
            }
        }
        // The inner enable position is in inner time, so the offset is added back, for example
        // 500_000 + 1_000_000 = 1_500_000.
        return enablePositionUs + offsetUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        mediaPeriod.discardBuffer(positionUs - offsetUs);
    }

    @Override
    public void updatePosition(long positionUs) {
        mediaPeriod.updatePosition(positionUs - offsetUs);
    }

    @Override
    public boolean continueLoadingTo(long positionUs) {
        return mediaPeriod.continueLoadingTo(positionUs - offsetUs);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE marks the end of the source and passes through unchanged; adding the
        // offset would turn it into an ordinary time or overflow it.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + offsetUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + offsetUs;
    }

    @Override
    public long getLoadedPositionUs() {
        long loadedPositionUs = mediaPeriod.getLoadedPositionUs();
        return loadedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : loadedPositionUs + offsetUs;
    }

    @Override
    public void continueLoading(SequenceableLoader source) {
        // The source argument is ignored and this wrapper is reported in its place.
        callback.continueLoading(this);
    }

    @Override
    public long seekToUs(long positionUs) {
        // The inner seek result is in inner time, so the offset is added back before returning it.
        return mediaPeriod.seekToUs(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs - offsetUs, seekParameters) + offsetUs;
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        callback.onContinueLoadingRequested(this);
    }
}
