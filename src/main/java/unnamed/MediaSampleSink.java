/*
 * Implementers take samples from a ByteReader with microsecond times, bind a track output by id,
 * and skip or trim by time.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * 媒体样本接收器接口，负责建立输出轨道并接收样本数据。
 */
public interface MediaSampleSink {
   void appendSample(ByteReader sample, long timeUs, int size, boolean flag) throws ParserException;

   void appendFormat(TrackOutputProvider output, int trackId);

   void skipTo(long timeUs);

   void trimRange(long startUs, long endUs);
}
