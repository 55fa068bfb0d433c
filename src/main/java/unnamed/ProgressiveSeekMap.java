/*
 * Maps playback times to positions between dataStart and dataEnd by assuming the data is spread
 * evenly over the samples, with reader.sampleIndex acting as samples per second.
 */
package unnamed;

public final class ProgressiveSeekMap implements Playback {
    public final ProgressiveSeekState state;

    public ProgressiveSeekMap(ProgressiveSeekState progressiveSeekState) {
        this.state = progressiveSeekState;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final Pair2 getSegment(long timeUs) {
        ProgressiveSeekState state = this.state;
        long dataStart = state.dataStart;
        long dataEnd = state.dataEnd;
        // E.g. with sampleIndex 44100 and timeUs 500000 this gives 22050 samples. With dataStart
        // 1000, dataEnd 1001000 and totalSamples 441000, the estimate is 1000 + 50000 - 30000 =
        // 21000, which then falls inside the clamp range.
        long sampleTimeUs = (state.reader.sampleIndex * timeUs) / 1000000L;

        long estimatedPosition = dataStart + (((dataEnd - dataStart) * sampleTimeUs) / state.totalSamples) - 30000;

        // Clamping keeps the position within [dataStart, dataEnd - 1], so times near zero or past
        // the end still give a valid position.
        long finalPosition = InflaterUtils.clamp(estimatedPosition, dataStart, dataEnd - 1);
        PlaybackPosition position = new PlaybackPosition(timeUs, finalPosition);

        // The two positions in a Pair2 for start and end seek points
        return new Pair2(position, position);
    }

    /**
     * Inverse of the time-to-sample step: 441000 samples at 44100 per second give 10000000 µs.
     */
    @Override
    public final long getDuration() {
        ProgressiveSeekState state = this.state;
        return (state.totalSamples * 1000000L) / state.reader.sampleIndex;
    }
}
