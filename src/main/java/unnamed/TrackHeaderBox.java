/*
 * Parses an ISO base media track header box ('tkhd') from a BoxReader. It keeps the version, the
 * two 32-bit fields after the duration as dimensions, the nine matrix entries as hex strings, and
 * the width and height as floats.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class TrackHeaderBox extends ElementNode {
    public int version;
    public ArrayList<Integer> dimensions;
    public float height;
    public ArrayList<String> matrix;
    public float width;

    @Override
    public final String describe() {
        return "tkhd";
    }

    @Override
    public final void writeTo(long startUs, BoxReader reader) {
        // endUs and type take the first two 32-bit values of the box header, the size and the
        // type.
        this.startUs = startUs;
        this.endUs = reader.readUInt32();
        this.type = reader.readInt32();
        this.version = reader.readUInt8();
        reader.readUInt24();
        // Version 0 stores the creation time, modification time and duration as 32-bit values, and
        // other versions store them as 64-bit values. The two int32 reads between them are the
        // track id and a reserved field.
        if (this.version == 0) {
            reader.readUInt32();
            reader.readUInt32();
            reader.readInt32();
            reader.readInt32();
            reader.readUInt32();
        } else {
            reader.readUInt64();
            reader.readUInt64();
            reader.readInt32();
            reader.readInt32();
            reader.readUInt64();
        }
        this.dimensions = new ArrayList<>();
        this.dimensions.add(Integer.valueOf(reader.readInt32()));
        this.dimensions.add(Integer.valueOf(reader.readInt32()));
        // Layer, alternate group, the two volume bytes and a reserved 16-bit field, read only to
        // advance the position.
        reader.readInt16();
        reader.readInt16();
        reader.readUInt8();
        reader.readUInt8();
        Charset charset = TextEncoding.CHARSET;
        reader.readUInt16();
        this.matrix = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            // Each entry is kept as lowercase hex text, so 65536 becomes "0x10000".
            this.matrix.add(String.format("0x%x", Integer.valueOf(reader.readInt32())));
        }
        // Step back over the matrix and read past it again
        reader.position -= 36;
        // These reads and skips add up to 36 bytes, the size of the matrix, so the reader ends
        // where the matrix loop left it.
        reader.readInt32();
        reader.readInt32();
        reader.skip(4);
        reader.readInt32();
        reader.readInt32();
        reader.skip(16);
        // The fractional part is shifted below 1 and added as decimal digits
        float widthInteger = reader.readUInt16();
        float widthFraction;
        // Example: an integer part of 1280 and a fraction of 25 give 25, then 2.5, then 0.25, so
        // width is 1280.25. A fraction of 0 gives exactly 1280.
        for (widthFraction = reader.readUInt16(); widthFraction >= 1.0F; widthFraction /= 10.0F) {}
        this.width = widthFraction + widthInteger;
        float heightInteger = reader.readUInt16();
        float heightFraction;
        for (heightFraction = reader.readUInt16(); heightFraction >= 1.0F; heightFraction /= 10.0F) {}
        this.height = heightFraction + heightInteger;
    }
}
