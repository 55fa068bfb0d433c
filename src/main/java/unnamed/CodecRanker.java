/*
 * One integer per codec decides the sort; the codec arrives untyped, so implementers cast it.
 */
package unnamed;

/**
 * Ranks a decoder (an ExoPlayer MediaCodecInfo) when codecs are sorted: a higher priority comes
 * first. ExoPlayer's own ranking interface is private to its codec utilities.
 */
public interface CodecRanker {
    int getPriority(Object codec);
}
