/*
 * Response body that reports only a media type and a length; its content can never be read.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
  public final long length;
  public final MediaType mediaType;
  
  public ConvertedResponseBody(MediaType mediaType, long length) {
    this.mediaType = mediaType;
    this.length = length;
  }

  @Override
  public final long contentLength() {
    return length;
  }

  @Override
  public final MediaType contentType() {
    return mediaType;
  }

  @Override
  public final BufferedSource source() {
    // Every call throws, so callers may use only contentType and contentLength.
    throw new IllegalStateException("Cannot read raw response body of a converted body.");
  }
}
