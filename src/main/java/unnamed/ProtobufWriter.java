/*
 * Writes objects as protobuf wire-format bytes into an output stream, choosing the encoding of
 * each value by its runtime type. The add methods and encodeObject send strings, byte arrays,
 * numbers, booleans, enums, collections and maps to the primitive writers. Other objects go to a
 * registered object encoder, a registered value encoder or the fallback encoder. Every field needs
 * a TimeRangeEventKey in its properties to supply its tag number. The out field is shared state:
 * encodeNested swaps it for a counting stream during a first pass and restores it afterwards.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements EncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Field descriptors named key and value with tags 1 and 2, built in the static block.
     */
    public static final FieldInfo KEY_DESCRIPTOR;
    public static final FieldInfo VALUE_DESCRIPTOR;
    /**
     * Used by encodeObject to write each map entry as a nested message.
     */
    public static final LengthEncoder DEFAULT_LENGTH_ENCODER;
    /**
     * One reusable context handed to value encoders. encodeObject resets its field, skipDefault
     * and encoded flag before each use instead of allocating a new one.
     */
    public final NestedEncoderContext nestedEncoder = new NestedEncoderContext(this, 0);
    /**
     * The current destination, replaced for a time by encodeNested's counting stream.
     */
    public OutputStream out;
    /**
     * Both maps are looked up by the value's exact runtime class, so a subclass does not match its
     * parent's encoder. Object encoders are tried before value encoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MessageEncoder fallbackEncoder;

    public ProtobufWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, MessageEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final EncoderContext add(FieldInfo field, Object value) throws IOException {
        // Values go through encodeObject with skipDefault true, so null, empty strings and zero
        // numbers write nothing.
        this.encodeObject(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldInfo field, boolean value) throws IOException {
        // Booleans are written as int 1 or 0, so false is skipped as a default.
        this.encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldInfo field, int value) throws IOException {
        this.encodeInt(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldInfo field, long value) throws IOException {
        this.encodeLong(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldInfo field, double value) throws IOException {
        this.encodeDouble(field, value, true);
        return this;
    }

    /**
     * Dispatches on the runtime type of value, and null writes nothing. With skipDefault true it
     * leaves out empty strings and byte arrays, zero numbers, false, and nested messages of zero
     * length. Collection items and map entries are always written with skipDefault false.
     */
    public final void encodeObject(FieldInfo field, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence sequence = (CharSequence) value;
                if (!skipDefault || sequence.length() != 0) {
                    // Wire type 2 is length-delimited: the key, then the byte length, then the
                    // UTF-8 bytes. For field 3 the key is 3<<3|2 = 26.
                    this.writeVarint32(getTag(field) << 3 | 2);
                    byte[] bytes = sequence.toString().getBytes(UTF_8);
                    this.writeVarint32(bytes.length);
                    this.out.write(bytes);
                    return;
                }
            } else if (value instanceof Collection) {
                // Each element is written as its own occurrence of the same field, so an empty
                // collection writes nothing.
                for (Object item : (Collection) value) {
                    this.encodeObject(field, item, false);
                }
            } else if (value instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    // Each entry becomes a nested message under the map's field number, encoded by
                    // the default LengthEncoder.
                    this.encodeNested(DEFAULT_LENGTH_ENCODER, field, entry, false);
                }
            } else {
                // Double and Float are tested before the general Number case, so they keep
                // fixed-width floating form instead of being cut down by longValue.
                if (value instanceof Double) {
                    this.encodeDouble(field, (Double) value, skipDefault);
                    return;
                }

                if (value instanceof Float) {
                    float floatValue = (Float) value;
                    if (!skipDefault || floatValue != 0.0F) {
                        // Wire type 5 is 32-bit fixed, and the float goes out as four
                        // little-endian bytes.
                        this.writeVarint32(getTag(field) << 3 | 5);
                        this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                        return;
                    }
                } else {
                    if (value instanceof Number) {
                        // Other numbers, such as Integer, Long or Short, are widened to long and
                        // written by encodeLong.
                        this.encodeLong(field, ((Number) value).longValue(), skipDefault);
                        return;
                    }

                    if (value instanceof Boolean) {
                        this.encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
                        return;
                    }

                    if (!(value instanceof byte[])) {
                        MessageEncoder objectEncoder = (MessageEncoder) this.objectEncoders.get(value.getClass());
                        if (objectEncoder != null) {
                            this.encodeNested(objectEncoder, field, value, skipDefault);
                            return;
                        }

                        BaseEncoder valueEncoder = (ScalarEncoder) this.valueEncoders.get(value.getClass());
                        if (valueEncoder != null) {
                            // Value encoders write through the shared nested context, which
                            // carries the field and skipDefault for them.
                            NestedEncoderContext nestedEncoder = this.nestedEncoder;
                            nestedEncoder.encoded = false;
                            nestedEncoder.field = field;
                            nestedEncoder.skipDefault = skipDefault;
                            valueEncoder.encode(value, nestedEncoder);
                            return;
                        }

                        if (value instanceof LogEventDropReason) {
                            // Drop reasons write their value field and enums write their ordinal,
                            // both with skipDefault true, so a zero value or an enum's first
                            // constant writes nothing.
                            this.encodeInt(field, ((LogEventDropReason) value).value, true);
                            return;
                        }

                        if (value instanceof Enum) {
                            this.encodeInt(field, ((Enum) value).ordinal(), true);
                            return;
                        }

                        // Anything unmatched goes to the fallback encoder as a nested message.
                        this.encodeNested(this.fallbackEncoder, field, value, skipDefault);
                        return;
                    }

                    byte[] bytes = (byte[]) value;
                    // Byte arrays are written raw under wire type 2, with their length first.
                    if (!skipDefault || bytes.length != 0) {
                        this.writeVarint32(getTag(field) << 3 | 2);
                        this.writeVarint32(bytes.length);
                        this.out.write(bytes);
                        return;
                    }
                }
            }
        }
    }

    // Encoding ordinals: 0 plain varint, 1 zigzag varint, 2 fixed width.
    public final void encodeInt(FieldInfo field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            TimeRangeEventKey tag = (TimeRangeEventKey) field.properties.get(TimeRangeEventKey.class);
            if (tag == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            int ordinal = tag.intEncoding().ordinal();
            if (ordinal == 0) {
                // Wire type 0 is a varint, so the key is just the tag shifted left by three; field
                // 2 gives key 16.
                this.writeVarint32(tag.tag() << 3);
                // A negative int is passed as is, and writeVarint32 then emits five bytes because
                // its unsigned shift keeps the high bits.
                this.writeVarint32(value);
                return;
            }

            if (ordinal == 1) {
                this.writeVarint32(tag.tag() << 3);
                // Zigzag maps signed values to unsigned ones so small magnitudes stay short: 0 to
                // 0, -1 to 1, 1 to 2, -2 to 3.
                this.writeVarint32(value << 1 ^ value >> 31);
                return;
            }

            if (ordinal == 2) {
                // Fixed width uses wire type 5 and four little-endian bytes.
                this.writeVarint32(tag.tag() << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }
    }

    /**
     * Uses the same three encodings as encodeInt over 64 bits: a plain varint, a zigzag varint
     * with a 63-bit shift, or wire type 1 with eight little-endian bytes.
     */
    public final void encodeLong(FieldInfo field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            TimeRangeEventKey tag = (TimeRangeEventKey) field.properties.get(TimeRangeEventKey.class);
            if (tag == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            int ordinal = tag.intEncoding().ordinal();
            if (ordinal == 0) {
                this.writeVarint32(tag.tag() << 3);
                this.writeVarint64(value);
                return;
            }

            if (ordinal == 1) {
                this.writeVarint32(tag.tag() << 3);
                // For example, -3 becomes 5 and 3 becomes 6.
                this.writeVarint64(value >> 63 ^ value << 1);
                return;
            }

            if (ordinal == 2) {
                this.writeVarint32(tag.tag() << 3 | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }
    }

    /**
     * Doubles always use wire type 1 and eight little-endian bytes. Only zero is skipped when
     * skipDefault is true, and -0.0 also compares equal to zero.
     */
    public final void encodeDouble(FieldInfo field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0D) {
            return;
        }

        this.writeVarint32(getTag(field) << 3 | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    // Encodes once into a counting stream to learn the length, then writes the real bytes.
    public final void encodeNested(MessageEncoder encoder, FieldInfo field, Object value, boolean skipDefault) throws IOException {
        long length;
        try (ByteCountingStream counter = new ByteCountingStream(0)) {
            counter.count = 0L;
            OutputStream previous = this.out;
            this.out = counter;
            try {
                encoder.encode(value, this);
            } finally {
                // Restoring out in finally keeps the writer pointed at the real stream even if the
                // encoder throws.
                this.out = previous;
            }
            length = counter.count;
        }

        // An empty nested message is dropped only when skipDefault is true.
        if (skipDefault && length == 0L) {
            return;
        }

        this.writeVarint32(getTag(field) << 3 | 2);
        this.writeVarint64(length);
        // The encoder runs a second time against the real stream, so it must write the same bytes
        // on both calls or the length prefix will not match.
        encoder.encode(value, this);
    }

    /**
     * Writes seven bits per byte, low group first, setting the high bit on every byte but the
     * last. For example, 300 gives 0xAC and then 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        // -128 masks every bit above the low seven.
        while ((value & -128) != 0) {
            this.out.write(value & 127 | 128);
            value >>>= 7;
        }

        this.out.write(value & 127);
    }

    /**
     * The 64-bit form of writeVarint32; a negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while ((-128L & value) != 0L) {
            this.out.write((int) value & 127 | 128);
            value >>>= 7;
        }

        this.out.write((int) value & 127);
    }

    /**
     * Reads the field number from the field's TimeRangeEventKey property; a field without one
     * fails with EncodingException.
     */
    public static int getTag(FieldInfo field) {
        TimeRangeEventKey tag = (TimeRangeEventKey) field.properties.get(TimeRangeEventKey.class);
        if (tag != null) {
            return tag.tag();
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    static {
        // The key and value descriptors carry tags 1 and 2, each in a frozen property map.
        ProtobufTagImpl keyTag = new ProtobufTagImpl(1);
        HashMap keyProperties = new HashMap();
        keyProperties.put(TimeRangeEventKey.class, keyTag);
        KEY_DESCRIPTOR = new FieldInfo("key", ErrorLogger4.freezeMap(keyProperties));
        ProtobufTagImpl valueTag = new ProtobufTagImpl(2);
        HashMap valueProperties = new HashMap();
        valueProperties.put(TimeRangeEventKey.class, valueTag);
        VALUE_DESCRIPTOR = new FieldInfo("value", ErrorLogger4.freezeMap(valueProperties));
        DEFAULT_LENGTH_ENCODER = new LengthEncoder(1);
    }
}
