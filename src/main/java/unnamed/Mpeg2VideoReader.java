/*
 * Reads an MPEG-2 video elementary stream. consume sends every byte to the track output unchanged,
 * then scans for start codes. The sequence header gives the track format and frame duration, start
 * codes split the stream into timed pictures, and user data units go to an optional consumer.
 * initTrack must run before consume, which needs output and formatId. Byte counts, prefix flags
 * and times persist between consume calls, so a start code split across two chunks is still found.
 * reset clears most of this state, and seek sets the time of the next picture.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements FrameReader {
   /**
    * Indexed by the header's frame-rate code minus one. Codes 1 to 8 map here; any other code
    * gives a frame duration of zero.
    */
   public static final double[] FRAME_RATES = new double[]{23.976023976023978D, 24.0D, 25.0D, 29.97002997002997D, 30.0D, 50.0D, 59.94005994005994D, 60.0D};
   public long bytesRead;
   public boolean formatParsed;
   public long frameDurationUs;
   public String formatId;
   public boolean groupStart;
   public boolean lastWasPicture;
   public TrackOutput output;
   public boolean pictureStarted;
   public long pendingTimeUs;
   public long pictureStartPos;
   public long pictureTimeUs;
   /**
    * Passed to every findNalUnit call and cleared on reset, so scanning state carries from one
    * consume call to the next.
    */
   public final boolean[] prefixFlags;
   public final ChunkBuffer sequenceHeaderBuffer;
   public final TargetBuffer userDataReader;
   public final UserDataConsumer userDataConsumer;
   public final ByteReader userDataBuffer;

   public Mpeg2VideoReader(UserDataConsumer userDataConsumer) {
      this.userDataConsumer = userDataConsumer;
      this.prefixFlags = new boolean[4];
      ChunkBuffer buffer = new ChunkBuffer();
      buffer.storage = new byte[128];
      this.sequenceHeaderBuffer = buffer;

      // The user data buffers exist only when there is a consumer, which is why every later use
      // checks reader for null.
      if (this.userDataConsumer != null) {
         this.userDataReader = new TargetBuffer(178);
         this.userDataBuffer = new ByteReader();
      } else {
         this.userDataReader = null;
         this.userDataBuffer = null;
      }

      // This value marks a time as unset. A picture keeps it until a seek time or an earlier
      // picture time is known.
      this.pendingTimeUs = -9223372036854775807L;
      this.pictureTimeUs = -9223372036854775807L;
   }

   @Override
   public final void consume(ByteReader data) {
      Validators.checkNotNull(this.output);
      int offset = data.position;
      int limit = data.limit;
      byte[] bytes = data.data;
      // The whole chunk is sent before scanning. Sample sizes below are therefore derived from
      // bytesRead, treating bytes after the current start code as already sent.
      this.bytesRead += (long) data.bytesLeft();
      this.output.sendPayload(data.bytesLeft(), data);

      while (true) {
         int nalPosition = HashCodes.findNalUnit(bytes, offset, limit, this.prefixFlags);
         ChunkBuffer chunk = this.sequenceHeaderBuffer;
         TargetBuffer reader = this.userDataReader;
         // No start code remains in this chunk. The rest is kept for the header and user data
         // buffers, and scanning resumes on the next chunk.
         if (nalPosition == limit) {
            if (!this.formatParsed) {
               chunk.append(offset, bytes, limit);
            }
            if (reader != null) {
               reader.append(offset, bytes, limit);
            }
            break;
         }

         int startCode = bytes[nalPosition + 3] & 255;
         // Negative when the start code prefix began in the previous chunk. For example, -2 means
         // two prefix bytes were sent before this chunk's offset.
         int advance = nalPosition - offset;
         if (!this.formatParsed) {
            if (advance > 0) {
               chunk.append(offset, bytes, nalPosition);
            }
            // Those prefix bytes were already appended from the earlier chunk, so they are trimmed
            // off the header before it is examined.
            int zeroBytesEnd = advance < 0 ? -advance : 0;
            if (chunk.enabled) {
               int newLength = chunk.writeIndex - zeroBytesEnd;
               chunk.writeIndex = newLength;
               // The header closes at the next start code after it. The one exception is a first
               // 181 start code: its extension is kept, lastIndex records where it begins, and its
               // byte lastIndex+9 is read below for the frame-rate extension.
               if (chunk.lastIndex != 0 || startCode != 181) {
                  chunk.enabled = false;
                  String formatId = this.formatId;
                  formatId.getClass();
                  byte[] bs = Arrays.copyOf((byte[]) chunk.storage, chunk.writeIndex);
                  // Sequence header: 12-bit width and height, then the aspect ratio code
                  int firstByte = bs[4] & 255;
                  byte secondByte = bs[5];
                  int thirdByte = bs[6] & 255;
                  // Example: bytes 0x2D, 0x01, 0xE0 give width 0x2D<<4 | 0x01>>4 = 720 and height
                  // 0xE0 | (0x01&15)<<8 = 480.
                  int width = (secondByte & 255) >> 4 | firstByte << 4;
                  int height = thirdByte | (secondByte & 15) << 8;
                  int aspectRatioCode = (bs[7] & 240) >> 4;
                  float pixelWidthHeightRatio;
                  switch (aspectRatioCode) {
                     case 2:
                        // For 720x480 with code 2, the ratio is 4*480 / (3*720) = 1920/2160, about
                        // 0.889.
                        pixelWidthHeightRatio = (float) (4 * height) / (float) (3 * width);
                        break;
                     case 3:
                        pixelWidthHeightRatio = (float) (16 * height) / (float) (9 * width);
                        break;
                     case 4:
                        pixelWidthHeightRatio = (float) (121 * height) / (float) (100 * width);
                        break;
                     default:
                        pixelWidthHeightRatio = 1.0F;
                  }

                  AudioFormatBuilder builder = new AudioFormatBuilder();
                  builder.id = formatId;
                  builder.sampleMimeType = "video/mpeg2";
                  builder.width = width;
                  builder.height = height;
                  builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                  builder.initializationData = Collections.singletonList(bs);
                  AudioFormat format = new AudioFormat(builder);
                  int frameRateIndex = (bs[7] & 15) - 1;
                  long durationUs;
                  // Example: a low nibble of 4 gives index 3, which is 29.97 frames per second, so
                  // the duration is 1000000 / 29.97, truncated to 33366 microseconds.
                  if (frameRateIndex >= 0 && frameRateIndex < 8) {
                     double frameRate = FRAME_RATES[frameRateIndex];
                     int lastIndex = chunk.lastIndex;
                     int extensionByte = bs[lastIndex + 9];
                     int extendedNum = (extensionByte & 96) >> 5;
                     int extendedDen = extensionByte & 31;
                     double adjustedRate = frameRate;
                     // Equal values leave the rate unchanged. For example, a numerator of 1 and a
                     // denominator of 0 double 29.97 to 59.94, giving 16683 microseconds.
                     if (extendedNum != extendedDen) {
                        adjustedRate = (double) (extendedNum + 1) / (double) (extendedDen + 1) * frameRate;
                     }

                     durationUs = (long) (1000000.0D / adjustedRate);
                  } else {
                     durationUs = 0L;
                  }

                  Pair formatAndDuration = Pair.create(format, durationUs);
                  this.output.setFormat((AudioFormat) formatAndDuration.first);
                  this.frameDurationUs = ((Long) formatAndDuration.second).longValue();
                  // formatParsed is set only here, so the header is parsed once and reset does not
                  // clear it.
                  this.formatParsed = true;
               } else {
                  chunk.lastIndex = newLength;
                  chunk.append(0, ChunkBuffer.NAL_PREFIX, 3);
               }
            } else {
               // Only a 179 start code opens header collection. The 3-byte prefix is appended so
               // that the stored header starts with its start code, which puts the width at bs[4].
               if (startCode == 179) {
                  chunk.enabled = true;
               }
               chunk.append(0, ChunkBuffer.NAL_PREFIX, 3);
            }
         }

         if (reader != null) {
            int zeroBytesEnd;
            if (advance > 0) {
               reader.append(offset, bytes, nalPosition);
               zeroBytesEnd = 0;
            } else {
               zeroBytesEnd = -advance;
            }

            // A true result means a user data unit just ended. Its unescaped bytes go to the
            // consumer with the current picture time.
            if (reader.endUnit(zeroBytesEnd)) {
               byte[] unitData = (byte[]) reader.data;
               int unescapedLength = HashCodes.unescapeStream(reader.length, unitData);
               int sdkInt = DeviceInfo.sdkInt;
               byte[] unescapedData = (byte[]) reader.data;
               ByteReader userDataBuffer = this.userDataBuffer;
               userDataBuffer.reset(unescapedLength, unescapedData);
               this.userDataConsumer.consume(this.pictureTimeUs, userDataBuffer);
            }

            // A new user data unit starts only at a 178 start code whose preceding byte is 1.
            if (startCode == 178 && data.data[nalPosition + 2] == 1) {
               reader.startUnit(startCode);
            }
         }

         // A picture (0) or sequence header (179) start code ends the picture being collected. No
         // sample is emitted before the format is known or while its time is unset.
         if (startCode == 0 || startCode == 179) {
            int bytesWrittenPastPosition = limit - nalPosition;
            if (this.lastWasPicture && this.formatParsed) {
               long pictureTimeUs = this.pictureTimeUs;
               if (pictureTimeUs != -9223372036854775807L) {
                  int flags = this.groupStart ? 1 : 0;
                  // Example: bytesRead 1000, pictureStartPos 200 and 50 bytes past this start code
                  // give a size of 750. The 50 bytes are passed as the offset already sent beyond
                  // the sample.
                  int size = (int) (this.bytesRead - this.pictureStartPos) - bytesWrittenPastPosition;
                  this.output.sampleMetadata(pictureTimeUs, flags, size, bytesWrittenPastPosition, null);
               }
            }

            // A new sample begins at this start code. Its time is the seek time if one is pending,
            // otherwise the previous time plus one frame. For example, 100000 plus 33366 gives
            // 133366.
            if (!this.pictureStarted || this.lastWasPicture) {
               this.pictureStartPos = this.bytesRead - (long) bytesWrittenPastPosition;
               long pictureTimeUs;
               long pendingTimeUs = this.pendingTimeUs;
               if (pendingTimeUs != -9223372036854775807L) {
                  pictureTimeUs = pendingTimeUs;
               } else if (this.pictureTimeUs != -9223372036854775807L) {
                  pictureTimeUs = this.pictureTimeUs + this.frameDurationUs;
               } else {
                  pictureTimeUs = -9223372036854775807L;
               }

               this.pictureTimeUs = pictureTimeUs;
               this.groupStart = false;
               this.pendingTimeUs = -9223372036854775807L;
               this.pictureStarted = true;
            }

            this.lastWasPicture = startCode == 0;
         } else if (startCode == 184) {
            // Marks the next emitted picture with flag 1.
            this.groupStart = true;
         }

         offset = nalPosition + 3;
      }

   }

   @Override
   public final void reset() {
      HashCodes.clearPrefixFlags(this.prefixFlags);
      ChunkBuffer chunk = this.sequenceHeaderBuffer;
      chunk.enabled = false;
      chunk.writeIndex = 0;
      chunk.lastIndex = 0;
      TargetBuffer reader = this.userDataReader;
      if (reader != null) {
         reader.reset();
      }

      this.bytesRead = 0L;
      this.pictureStarted = false;
      this.pendingTimeUs = -9223372036854775807L;
      this.pictureTimeUs = -9223372036854775807L;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void seek(int index, long position) {
      // The position is not a byte offset here. It is taken as the time of the next picture that
      // begins.
      this.pendingTimeUs = position;
   }

   @Override
   public final void initTrack(ExtractorOutput format, SectionState sectionState) {
      sectionState.generateNewId();
      sectionState.checkInitialized();
      this.formatId = sectionState.formatId;
      sectionState.checkInitialized();
      this.output = format.track(sectionState.trackId, 2);
      UserDataConsumer userDataConsumer = this.userDataConsumer;
      if (userDataConsumer != null) {
         userDataConsumer.createTracks(format, sectionState);
      }

   }
}
