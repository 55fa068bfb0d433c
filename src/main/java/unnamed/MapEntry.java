/*
 * Writes and sizes one protobuf map entry: the key as field 1, then the value as field 2, using
 * the key and value wire types held in metadata. computeSerializedSize adds tag and payload sizes
 * for both fields by wire type, and has to count the same bytes that write emits through
 * FieldElements.writeElement, or any length prefix taken from it will not match the output.
 */
package unnamed;

import java.io.IOException;

public final class MapEntry {
    public final PrimitiveSet metadata;

    public MapEntry(WireFieldType keyType, WireFieldType valueType, Object defaultValue) {
        // Wraps the types and the default value in a PrimitiveSet, the form the static write and
        // size methods take.
        this.metadata = new PrimitiveSet(keyType, valueType, defaultValue, 0);
    }

    public static void write(CodedOutput output, PrimitiveSet metadata, Object key, Object value) throws IOException {
        // Field numbers 1 and 2 here must match the tags counted in computeSerializedSize.
        FieldElements.writeElement(output, (WireFieldType) metadata.keyType, 1, key);
        FieldElements.writeElement(output, (WireFieldType) metadata.valueType, 2, value);
    }

    public static int computeSerializedSize(PrimitiveSet metadata, Object key, Object value) {
        WireFieldType keyType = (WireFieldType) metadata.keyType;
        WireFieldType valueType = (WireFieldType) metadata.valueType;
        int defaultCapacity = FieldElements.DEFAULT_CAPACITY;
        // 8 is the tag for field 1 with wire type 0, (1 << 3) | 0, a one-byte varint.
        int keyTagSize = CodedOutput.computeUInt32SizeNoTag(8);
        if (keyType == WireFieldType.GROUP) {
            // A group is bracketed by a start tag and an end tag, so its tag bytes count twice.
            keyTagSize += keyTagSize;
        }
        WireJavaType javaType = WireJavaType.INT;
        int keySize;
        int length;
        switch (keyType.ordinal()) {
            // Fixed-width cases cast and call getClass, so a null or wrongly typed key fails here
            // before a constant 4 or 8 bytes is counted.
            case 0:
                ((Double) key).getClass();
                keySize = 8;
                break;
            case 1:
                ((Float) key).getClass();
                keySize = 4;
                break;
            case 2:
                keySize = CodedOutput.computeUInt64SizeNoTag((Long) key);
                break;
            case 3:
                keySize = CodedOutput.computeUInt64SizeNoTag((Long) key);
                break;
            case 4:
                // The Integer is widened to long before sizing, so a negative value takes the full
                // 64-bit varint: -1 costs 10 bytes, 300 costs 2.
                keySize = CodedOutput.computeUInt64SizeNoTag(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                keySize = 1;
                break;
            case 8:
                if (key instanceof ByteString) {
                    length = ((ByteString) key).size();
                } else {
                    length = Utf8Util.encodedLength((String) key);
                }
                // Length-delimited: payload length plus its varint length prefix, so a 3-character
                // ASCII string costs 3 + 1 = 4 bytes.
                keySize = length + CodedOutput.computeUInt32SizeNoTag(length);
                break;
            case 9:
                // A group has no length prefix; its size is the message's own serialized size, and
                // the end tag is already counted in keyTagSize.
                keySize = ((CacheConfig2) (ProtoMessage) key).getSerializedSize();
                break;
            case 10:
                // An embedded message is prefixed with its length, unlike the group case above.
                length = ((CacheConfig2) (ProtoMessage) key).getSerializedSize();
                keySize = length + CodedOutput.computeUInt32SizeNoTag(length);
                break;
            case 11:
                if (key instanceof ByteString) {
                    length = ((ByteString) key).size();
                } else {
                    length = ((byte[]) key).length;
                }
                keySize = length + CodedOutput.computeUInt32SizeNoTag(length);
                break;
            case 12:
                keySize = CodedOutput.computeUInt32SizeNoTag((Integer) key);
                break;
            case 13:
                // An enum key uses its number when given as a ProtoEnum, otherwise the Integer
                // itself; both are sized as 64-bit varints.
                keySize = key instanceof ProtoEnum ? CodedOutput.computeUInt64SizeNoTag(((ProtoEnum) key).getNumber())
                        : CodedOutput.computeUInt64SizeNoTag(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 16:
                int intValue = (Integer) key;
                // ZigZag encoding, (n >> 31) ^ (n + n), maps small negatives to small codes: -1
                // becomes 1 and 1 becomes 2, each one byte.
                keySize = CodedOutput.computeUInt32SizeNoTag((intValue >> 31) ^ (intValue + intValue));
                break;
            case 17:
                long longValue = (Long) key;
                keySize = CodedOutput.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                ErrorUtil.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keyTotal = keySize + keyTagSize;
        // 16 is the tag for field 2 with wire type 0, (2 << 3) | 0, also one byte.
        int valueTagSize = CodedOutput.computeUInt32SizeNoTag(16);
        if (valueType == WireFieldType.GROUP) {
            valueTagSize += valueTagSize;
        }
        int valueSize;
        // The value is sized by the same per-type rules as the key.
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
                valueSize = CodedOutput.computeUInt64SizeNoTag((Long) value);
                break;
            case 3:
                valueSize = CodedOutput.computeUInt64SizeNoTag((Long) value);
                break;
            case 4:
                valueSize = CodedOutput.computeUInt64SizeNoTag(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                valueSize = 1;
                break;
            case 8:
                if (value instanceof ByteString) {
                    length = ((ByteString) value).size();
                } else {
                    length = Utf8Util.encodedLength((String) value);
                }
                valueSize = CodedOutput.computeUInt32SizeNoTag(length) + length;
                break;
            case 9:
                valueSize = ((CacheConfig2) (ProtoMessage) value).getSerializedSize();
                break;
            case 10:
                length = ((CacheConfig2) (ProtoMessage) value).getSerializedSize();
                valueSize = CodedOutput.computeUInt32SizeNoTag(length) + length;
                break;
            case 11:
                if (value instanceof ByteString) {
                    length = ((ByteString) value).size();
                } else {
                    length = ((byte[]) value).length;
                }
                valueSize = CodedOutput.computeUInt32SizeNoTag(length) + length;
                break;
            case 12:
                valueSize = CodedOutput.computeUInt32SizeNoTag((Integer) value);
                break;
            case 13:
                valueSize = value instanceof ProtoEnum ? CodedOutput.computeUInt64SizeNoTag(((ProtoEnum) value).getNumber())
                        : CodedOutput.computeUInt64SizeNoTag(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16:
                int intValue2 = (Integer) value;
                valueSize = CodedOutput.computeUInt32SizeNoTag((intValue2 >> 31) ^ (intValue2 + intValue2));
                break;
            case 17:
                long longValue2 = (Long) value;
                valueSize = CodedOutput.computeUInt64SizeNoTag((longValue2 >> 63) ^ (longValue2 + longValue2));
                break;
            default:
                ErrorUtil.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Example: an int32 key 5 and a string value "ab" give key 1 + 1 and value 1 + 1 + 2, so 6
        // bytes in total.
        return valueSize + valueTagSize + keyTotal;
    }

    public final PrimitiveSet getMetadata() {
        return this.metadata;
    }
}
