/*
 * Holds the per-reader state: the output, two flags, two SparseArray tables, previous and current
 * header states, and a 128-byte scratch buffer. The constructor creates a ScratchBitArray over
 * that same buffer, clears the filling and reading flags, and marks the current header as neither
 * type-known nor ready.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackFragmentReader {
    public int unitKind;
    public int bufferLength;
    public long unitPosition;
    public long unitTime;
    public long samplePosition;
    public long sampleTime;
    public boolean sampleFlag;
    public final TrackOutput output;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final SparseArray primaryTable;
    public final SparseArray secondaryTable;
    public HeaderState previousHeader;
    public HeaderState currentHeader;
    public byte[] buffer;
    public final ScratchBitArray bitArray;
    public boolean filling;
    public boolean reading;
    
    public TrackFragmentReader(TrackOutput output, boolean primaryFlag, boolean secondaryFlag)
    {
        this.output = output;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.primaryTable = new SparseArray<>();
        this.secondaryTable = new SparseArray<>();
        this.previousHeader = new HeaderState();
        this.currentHeader = new HeaderState();
        byte[] bytes = new byte[128];
        this.buffer = bytes;
        // bitArray wraps the same array as buffer, so bytes written into buffer can be read
        // through bitArray until buffer is pointed at a new array.
        this.bitArray = new ScratchBitArray(bytes, 0, 0);
        this.filling = false;
        this.reading = false;
        // The current header starts with both flags cleared, so its type and readiness must be set
        // before use.
        HeaderState header = this.currentHeader;
        header.typeKnown = false;
        header.ready = false;
    }
}
