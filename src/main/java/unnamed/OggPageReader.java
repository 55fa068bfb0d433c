/*
 * Parses Ogg page headers from a ByteStreamReader into public fields, and scans forward to the
 * next page's capture pattern. readPageHeader fills the header type, granule position, segment
 * count, header size and per-segment sizes for one page. skipToPageHeader leaves the input at the
 * next page start, or at the limit when none is found. Both use one shared 255-byte scratch
 * buffer, so calls on one instance must not overlap.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

public final class OggPageReader {

    public int headerType;
    public long granulePosition;
    public int pageSegmentCount;
    public int headerSize;
    public int payloadSize;
    public final int[] segmentSizes = new int[255];
    public final ByteReader scratch = new ByteReader(255);

    public final boolean readPageHeader(ByteStreamReader input, boolean allowEndOfInput) throws ParserException, EOFException {
        // Fields are zeroed first, so a header read that fails at once leaves no values from the
        // previous page.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ByteReader scratch = this.scratch;
        scratch.reset(27);
        byte[] headerData = scratch.data;
        boolean readFully = false;
        try {
            readFully = input.readFully(headerData, 0, 27, allowEndOfInput);
        } catch (EOFException e) {
            // With allowEndOfInput true, end of input is reported by returning false instead of
            // throwing.
            if(!allowEndOfInput) {
                throw e;
            }
        }

        // 1332176723 is the "OggS" capture pattern
        if(readFully && scratch.readUnsignedInt() == 1332176723L) {
            // Only stream structure version 0 is accepted; any other version throws, or returns
            // false when end of input is allowed.
            if(scratch.readUnsignedByte() != 0) {
                if(!allowEndOfInput) {
                    throw ParserException.c("unsupported bit stream revision");
                }
                return false;
            }
            this.headerType = scratch.readUnsignedByte();
            // Ogg stores the granule position little-endian, so readLong's result is
            // byte-reversed.
            this.granulePosition = Long.reverseBytes(scratch.readLong());
            // The three skips pass over 12 bytes: stream serial number, page sequence number and
            // checksum.
            scratch.skipInt();
            scratch.skipInt();
            scratch.skipInt();
            this.pageSegmentCount = scratch.readUnsignedByte();
            // The fixed 27-byte header is followed by one lacing byte per segment; 3 segments give
            // headerSize 30.
            this.headerSize = this.pageSegmentCount + 27;
            scratch.reset(this.pageSegmentCount);
            boolean readSuccess = false;
            try {
                readSuccess = input.readFully(scratch.data, 0, this.pageSegmentCount, allowEndOfInput);
            } catch (EOFException e) {
                if(!allowEndOfInput) {
                    throw e;
                }
            }
            if(readSuccess) {
                // The payload size is the sum of the lacing values; segments of 255, 255 and 10
                // give 520.
                for(int i = 0; i < this.pageSegmentCount; ++i) {
                    int segmentSize = scratch.readUnsignedByte();
                    this.segmentSizes[i] = segmentSize;
                    this.payloadSize += segmentSize;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean skipToPageHeader(ByteStreamReader input, long limit) {
        boolean readResult;
        // Requires that nothing has been peeked beyond the current read position.
        Validators.checkState(input.getPosition() == input.getPeekPosition());
        ByteReader scratch = this.scratch;
        scratch.reset(4);
        // With limit -1 the scan is unbounded; otherwise it goes on only while position + 4 is
        // below limit, so position 96 with limit 100 stops it.
        while(limit == -1L || input.getPosition() + 4L < limit) {
            try {
                readResult = input.peekFully(scratch.data, 0, 4, true);
            } catch(EOFException e) {
                readResult = false;
            }
            if(!readResult) {
                break;
            }
            // readUnsignedInt advances the scratch position, so it is rewound before each
            // comparison.
            scratch.setPosition(0);
            if(scratch.readUnsignedInt() == 1332176723L) {
                // Resetting the peek leaves the input exactly at the first byte of the page found.
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);

        }
        // With no match, the bytes up to limit, or to end of input when limit is -1, are skipped
        // one at a time before returning false.
        while(limit == -1L || input.getPosition() < limit) {
            if(input.skip(1) == -1) {
                return false;
            }
        }

        return false;
    }
}
