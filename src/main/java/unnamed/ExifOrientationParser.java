/*
 * Reads the EXIF Orientation tag from an image stream; type detection is not done here, and both
 * type methods always answer UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageTypeParser {
    @Override
    public final ImageHeaderParser$ImageType parseTypeFromBuffer(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType parseTypeFromStream(InputStream stream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final int parseOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException {
        ExifData exif = new ExifData(inputStream);
        ExifValue attribute = exif.getAttribute("Orientation");
        // Stays 1 when the tag is missing or its value is not a number, so such images are treated
        // as needing no rotation.
        int i = 1;
        if (attribute != null) {
            try {
                i = attribute.getIntValue(exif.byteOrder);
            } catch (NumberFormatException ignored) {
            }
        }
        // A stored value of 0 is reported as -1, while values such as 6 pass through unchanged.
        if (i == 0) {
            return -1;
        }
        return i;
    }
}
