/*
 * Rebuilds length-prefixed sections that may span several payload chunks and hands each complete
 * one to a consumer. The 3-byte header is gathered first to learn the total length, then the body
 * is copied into a growable buffer. A finished section is checked by CRC when its flag bit is set.
 * After a stuffing byte, a failed checksum, init or seek, the reader waits for the next chunk that
 * marks a unit start and resynchronises at its pointer.
 */
package unnamed;

public final class SectionPayloadReader implements PayloadReader {
    public final SectionConsumer consumer;
    /**
     * Holds the section being assembled. Its array is reused from one section to the next and
     * grows as needed.
     */
    public final ByteReader sectionData;
    /**
     * Total bytes in the current section, header included. It is set once the 3 header bytes are
     * in.
     */
    public int sectionLength;
    /**
     * Bytes of the current section copied so far. 0 means the next byte starts a new section.
     */
    public int bytesRead;

    public boolean hasCrc;
    public boolean waitingForStart;

    public SectionPayloadReader(SectionConsumer sectionConsumer) {
        this.consumer = sectionConsumer;
        this.sectionData = new ByteReader(32);
    }

    @Override // unnamed.PayloadReader
    public final void consume(int flags, ByteReader reader) {
        boolean payloadUnitStart;
        if ((flags & 1) != 0) {
            payloadUnitStart = true;
        } else {
            payloadUnitStart = false;
        }
        int payloadStart = -1;
        if (payloadUnitStart) {
            // The first payload byte is a pointer: the number of bytes to skip to reach the start
            // of the first new section.
            int pointerField = reader.readUnsignedByte();
            payloadStart = reader.position + pointerField;
        }
        if (this.waitingForStart) {
            if (!payloadUnitStart) {
                return;
            }
            this.waitingForStart = false;
            // Bytes before the pointer target belong to a section whose start was missed, so they
            // are skipped.
            reader.setPosition(payloadStart);
            this.bytesRead = 0;
        }
        while (reader.bytesLeft() > 0) {
            int alreadyRead = this.bytesRead;
            ByteReader byteReader = this.sectionData;
            if (alreadyRead < 3) {
                if (alreadyRead == 0) {
                    int tableId = reader.readUnsignedByte();
                    // Peeks at the table id without consuming it, because it is copied below with
                    // the rest of the header.
                    reader.setPosition(reader.position - 1);
                    // A table id of 255 is stuffing, so the rest of this chunk holds no sections.
                    if (tableId == 255) {
                        this.waitingForStart = true;
                        return;
                    }
                }
                // The header may be split across chunks, so only as many bytes as remain are
                // copied.
                int headerBytes = Math.min(reader.bytesLeft(), 3 - this.bytesRead);
                byte[] headerData = byteReader.data;
                reader.readBytes(this.bytesRead, headerData, headerBytes);
                this.bytesRead += headerBytes;
                if (this.bytesRead == 3) {
                    byteReader.setPosition(0);
                    byteReader.setLimit(3);
                    byteReader.skipBytes(1);
                    int secondByte = byteReader.readUnsignedByte();
                    int thirdByte = byteReader.readUnsignedByte();
                    this.hasCrc = (secondByte & 128) != 0;
                    // The length is the low 4 bits of the second byte followed by all of the
                    // third, plus the 3 header bytes. For example, bytes 0xB0 0x0D give 13 + 3 =
                    // 16.
                    int totalLength = (((secondByte & 15) << 8) | thirdByte) + 3;
                    this.sectionLength = totalLength;
                    byte[] currentData = byteReader.data;
                    if (currentData.length < totalLength) {
                        // Grows to the section length, or to double the current size if that is
                        // larger, but never past 4098, which is the 12-bit maximum of 4095 plus 3.
                        byteReader.ensureCapacity(Math.min(4098, Math.max(totalLength, currentData.length * 2)));
                    }
                }
            } else {
                int bodyBytes = Math.min(reader.bytesLeft(), this.sectionLength - this.bytesRead);
                byte[] bodyData = byteReader.data;
                reader.readBytes(this.bytesRead, bodyData, bodyBytes);
                int totalRead = this.bytesRead + bodyBytes;
                this.bytesRead = totalRead;
                int totalLength = this.sectionLength;
                if (totalRead == totalLength) {
                    if (this.hasCrc) {
                        // A section with a valid trailing checksum leaves the running CRC at zero
                        byte[] sectionBytes = byteReader.data;
                        int crc = -1;
                        for (int index = 0; index < totalLength; index++) {
                            byte value = sectionBytes[index];
                            int[] table = BuildInfo.crcTable;
                            // Table-driven CRC over the whole section, trailing checksum included.
                            // It starts from all ones and takes one byte at a time, most
                            // significant bit first.
                            crc = table[((crc >>> 24) ^ (value & 255)) & 255] ^ (crc << 8);
                        }
                        int version = BuildInfo.version;
                        if (crc != 0) {
                            // A corrupt section is dropped, and the reader resynchronises at the
                            // next unit start.
                            this.waitingForStart = true;
                            return;
                        }
                        // Cuts off the 4 checksum bytes, so the consumer sees only the header and
                        // body.
                        byteReader.setLimit(this.sectionLength - 4);
                    } else {
                        byteReader.setLimit(totalLength);
                    }
                    byteReader.setPosition(0);
                    this.consumer.consumeSection(byteReader);
                    // Resets so that any bytes left in the chunk begin the next section.
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override // unnamed.PayloadReader
    public final void init(MonotonicClock monotonicClock, ExtractorOutput extractorOutput, SectionState sectionState) {
        consumer.setUp(monotonicClock, extractorOutput, sectionState);
        // Starts unsynchronised, so nothing is parsed before the first unit start.
        this.waitingForStart = true;
    }

    @Override // unnamed.PayloadReader
    public final void seek() {
        this.waitingForStart = true;
    }
}
