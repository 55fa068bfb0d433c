/*
 * Maps playback times to byte offsets for audio stored as fixed-size blocks, each blockAlign bytes
 * long and holding blockSize samples. The constructor counts the whole blocks between the data
 * start and end, and derives the duration from that count. getSegment finds the block at or before
 * a time. When that block starts earlier than the time, it also returns the following block.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements Playback {
    public final long durationUs;
    public final BlockAudioFormat format;
    public final int blockSize;
    public final long dataStartPosition;
    public final long totalBlocks;

    public ConstantBitrateSeekMap(BlockAudioFormat audioFormat, int blockSize, long dataStartPosition, long dataEndPosition) {
        this.format = audioFormat;
        this.blockSize = blockSize;
        this.dataStartPosition = dataStartPosition;
        this.totalBlocks = (dataEndPosition - dataStartPosition) / audioFormat.blockAlign;
        this.durationUs = BuildInfo.scaleLargeValue((long) blockSize * this.totalBlocks, 1000000, (long) audioFormat.sampleRate);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public long getDuration() {
        return this.durationUs;
    }

    @Override
    public Pair2 getSegment(long timeUs) {
        // For example, with sampleRate 44100, blockSize 1024 and timeUs 50000,
        // 44100*50000/1024000000 gives block 2. That block starts at 2048000000/44100, about 46440
        // us. This is below 50000, so block 3 becomes the second point.
        long blockIndex = BuildInfo.constrainValue(((this.format.sampleRate * timeUs) / (((long) this.blockSize) * 1000000)), 0, this.totalBlocks - 1);
        long seekPosition = this.dataStartPosition + (((long) this.format.blockAlign) * blockIndex);
        long totalDuration = BuildInfo.scaleLargeValue(((long) this.blockSize) * blockIndex, 1000000, (long) this.format.sampleRate);
        PlaybackPosition seekPoint = new PlaybackPosition(totalDuration, seekPosition);
        if (totalDuration < timeUs) {
            if (blockIndex != this.totalBlocks - 1) {
                long nextBlockIndex = blockIndex + 1;
                return new Pair2(seekPoint, new PlaybackPosition(BuildInfo.scaleLargeValue(((long) this.blockSize) * nextBlockIndex, 1000000, (long) this.format.sampleRate), this.dataStartPosition + (((long) this.format.blockAlign) * nextBlockIndex)));
            }
        }
        return new Pair2(seekPoint, seekPoint);
    }

}
