/*
 * Contract for reading an image's format from a byte buffer or a stream, and its orientation from
 * a stream with help from a buffer pool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageHeaderParser$ImageType parseTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType parseTypeFromStream(InputStream inputStream) throws IOException;

    int parseOrientation(InputStream inputStream, BufferPool pool) throws IOException;
}
