/*
 * Contract for an audio stage that is configured with an input format, takes data through
 * queueInput, returns processed data through getOutput and is driven to its end with
 * queueEndOfStream.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
  public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
  
  InputFormat configure(InputFormat inputFormat) throws AudioProcessor$UnhandledAudioFormatException;
  
  boolean isActive();
  
  void queueInput(ByteBuffer buffer);
  
  ByteBuffer getOutput();
  
  void queueEndOfStream();
  
  boolean isEnded();
  
  void flush();
  
  void reset();
}
