/*
 * Creates codec adapters and reads a request's stream fully into a parsed message. createAdapter
 * uses an asynchronous factory on API 31 and up and a fallback factory otherwise. The flag sets
 * buffer sizing and the parse mode in deserialize, and clear and trySet switch it under the
 * object's monitor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CodecAdapterFactory implements AdapterFactory, Source {
   public boolean flag;

   public CodecAdapterFactory(boolean flag) {
      this.flag = flag;
   }

   @Override
   public CodecAdapter createAdapter(AdapterConfig config) throws IOException {
      int trackType;
      // Both checks pass only from API 31 on. The track type is derived from the format's MIME
      // type so that the asynchronous factory and the log line can use it.
      if (InflaterUtils.sdkInt >= 23 && InflaterUtils.sdkInt >= 31) {
         trackType = MimeTypeUtil.trackTypeOf(config.format.mimeType);
         FontXmlParser.logInfo("DMCodecAdapterFactory",
               "Creating an asynchronous MediaCodec adapter for track type ".concat(InflaterUtils.trackTypeName(trackType)));
         return (new AsyncAdapterFactory(trackType, this.flag)).createAdapter(config);
      } else {
         return (new FallbackAdapterFactory(20)).createAdapter(config);
      }
   }

   @Override
   public Object deserialize(final Request2 request) throws IOException {
      InputStream stream = ChannelFactories.openStream(request);
      ParsedMessage result;
      try {
         int bufferSize = 4096;
         if (this.flag) {
            // Size the read buffer to the backing file when it is smaller than the default
            if (stream instanceof FileBackedStream) {
               long length = ((FileBackedStream) stream).getFile().length();
               // An empty file still gets a 512-byte buffer, a 1000-byte file gets a 1000-byte
               // buffer, and a 10000-byte file keeps 4096.
               if (length == 0L) {
                  bufferSize = 512;
               } else if (length < 4096L) {
                  bufferSize = (int) length;
               }
            }

            result = ParsedMessage.parse(CodedReader.readAll(stream, bufferSize), true);
         } else {
            result = ParsedMessage.parse(CodedReader.readAll(stream, 4096), false);
         }
      } catch (Throwable e) {
         // The stream is closed with the thrown error before that error propagates; the success
         // path closes it with null after parsing.
         try {
            throw e;
         } finally {
            ResourceCloser.close(stream, e);
         }
      }

      ResourceCloser.close(stream, null);
      return result;
   }

   public synchronized void clear() {
      this.flag = false;
   }

   public boolean trySet() {
      synchronized (this) {
         // Only a change from false to true wakes waiters and returns true; when the flag is
         // already set, the method returns false and changes nothing.
         if (!this.flag) {
            this.flag = true;
            this.notifyAll();
            return true;
         }
      }
      return false;
   }

   public CodecAdapterFactory() {}
}
