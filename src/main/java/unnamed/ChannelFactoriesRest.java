/*
 * Holds two static routines that share no state. createChannel maps a capacity code, an overflow
 * strategy and a flag word to either a RendezvousCapacity or a BufferedChannel. parseCurvesPayload
 * checks a header and may raw-inflate the body. It then walks size-prefixed chunks and decodes
 * each chunk with the matching tag into a CurveSet of TimedBuffer entries, using bit-packed,
 * zig-zag delta indexes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * The members of ChannelFactories that nothing calls and that lean on classes the build lacks (a
 * coroutine channel factory and a projection-mesh parser, both library internals); kept here, out
 * of the build.
 */
public abstract class ChannelFactoriesRest {

    /* Capacity -2 is buffered, -1 conflated, 0 rendezvous and Integer.MAX_VALUE unlimited. */
    public static RendezvousCapacity createChannel(int capacity, BufferOverflow onBufferOverflow, int flags) {
        // Flag bits other than bit 2 have no effect in this method.
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        // Flag bit 2 forces SUSPEND, whatever onBufferOverflow was passed.
        if ((flags & 2) != 0) {
            onBufferOverflow = suspend;
        }
        // Example: capacity 5 with DROP_OLDEST and flags 0 passes all four checks and returns
        // BufferedChannel(5, DROP_OLDEST). With flags 2 the same call returns
        // RendezvousCapacity(5).
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // A fixed capacity with SUSPEND becomes RendezvousCapacity of that size.
                        // Any other strategy becomes BufferedChannel.
                        if (onBufferOverflow == suspend) {
                            return new RendezvousCapacity(capacity);
                        }
                        return new BufferedChannel(capacity, onBufferOverflow);
                    }
                    // Unlimited capacity ignores onBufferOverflow entirely.
                    return new RendezvousCapacity(Integer.MAX_VALUE);
                }
                // Capacity 0 with a dropping strategy becomes a one-slot BufferedChannel.
                if (onBufferOverflow == suspend) {
                    return new RendezvousCapacity(0);
                }
                return new BufferedChannel(1, onBufferOverflow);
            }
            // Conflated means one slot that drops the oldest item. This is allowed only with the
            // default SUSPEND strategy.
            if (onBufferOverflow == suspend) {
                BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
                return new BufferedChannel(1, dropOldest);
            }
            ArgumentChecks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (onBufferOverflow == suspend) {
            Object factory = RendezvousCapacity.factory;
            // The getClass() call only null-checks the holder instance.
            SystemPropertyHolder.instance.getClass();
            // The default buffered size is read from ChannelDefaults.bufferedCapacity on each
            // call.
            int defaultCapacity = ChannelDefaults.bufferedCapacity;
            return new RendezvousCapacity(defaultCapacity);
        }
        // Buffered capacity with a non-suspending strategy becomes a one-slot buffer.
        return new BufferedChannel(1, onBufferOverflow);
    }

    /**
     * Any malformed input makes the whole call return null. Otherwise one CurveSet is added for
     * each chunk of the decoded type.
     */
    public static ArrayList parseCurvesPayload(ByteReader data)
    {
        // out starts as the input itself, so a plain body is read straight from data. The
        // compressed header replaces out with the inflated buffer.
        ByteReader out = data;
        // The first byte must be 0. The next 7 bytes are skipped, and the int that follows selects
        // a raw-deflate or a plain body.
        if (data.readUnsignedByte() != 0) {
            return null;
        }
        data.skipBytes(7);
        int header = data.readInt();
        if (header == 1684433976)
        {
            // The inflated body gets its own buffer, so the chunk offsets and limit below refer to
            // inflated bytes, not to data.
            out = new ByteReader();
            // Inflater(true) expects raw deflate with no zlib header. end() runs on every path to
            // release the native inflater.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                // inflate fills out from data. A false result makes the whole parse return null
                // below.
                inflated = BuildInfo.inflate(data, out, inflater);
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        }
        else if (header != 1918990112)
        {
            // Neither known header value matches, so nothing is parsed or allocated.
            return null;
        }
        final ArrayList arrayList = new ArrayList<>();
        // For a plain body the walk starts just past the 12-byte header: 1 flag byte, 7 skipped
        // bytes and the 4-byte header int.
        int searchStart = out.position;
        int limit = out.limit;
        int chunkEnd;
        // searchStart equals out.position at the top of every pass, because the previous pass
        // seeked to chunkEnd.
        for (; searchStart < limit; searchStart = chunkEnd)
        {
            // Each chunk size counts from the chunk start. It must move forward and stay within
            // limit, which guarantees the loop ends.
            chunkEnd = out.readInt() + searchStart;
            if (chunkEnd <= searchStart || chunkEnd > limit)
            {
                return null;
            }
            // A chunk with any other tag is skipped whole by the seek at the end of the loop.
            if (out.readInt() == 1835365224)
            {
                int pointCount = out.readInt();
                CurveSet curveSet = null;
                // Every break from this labelled block skips the assignment below it, so curveSet
                // stays null.
                parseSuccess:
                {
                    // These bounds cap counts read from the data before any array is allocated.
                    if (pointCount < 0 || pointCount > 10000)
                    {
                        break parseSuccess;
                    }
                    // pointCount floats follow, each stored as the raw bits of an int.
                    float[] coords = new float[pointCount];
                    for (int i = 0; i < pointCount; i++)
                    {
                        coords[i] = Float.intBitsToFloat(out.readInt());
                    }
                    int curveCount = out.readInt();
                    if (curveCount < 0 || curveCount > 32000)
                    {
                        break parseSuccess;
                    }
                    // log2 converts natural logarithms to base 2 for the bit-width formulas below.
                    double log2 = Math.log(2.0);
                    // The bit width covers zig-zag deltas up to twice pointCount. For example,
                    // pointCount 100 gives ceil(log2 200) = 8 bits.
                    int coordBits = (int) Math.ceil(Math.log(pointCount * 2.0) / log2);
                    byte[] bytes = out.data;
                    // The bit reader shares out's backing array and starts at out's current byte.
                    ScratchBitArray bitArray = new ScratchBitArray(bytes, bytes.length);
                    bitArray.setPosition(out.position * 8);
                    // Every vertex takes five floats, so 100 vertices need 500 floats.
                    float[] vertexData = new float[curveCount * 5];
                    // Each vertex has five components, and each component is delta-coded against
                    // its own previous index.
                    int[] previous = new int[5];
                    int dataIndex = 0;
                    for (int index = 0; index < curveCount; index++)
                    {
                        for (int k = 0; k < 5; k++)
                        {
                            int bits = bitArray.readBits(coordBits);
                            // zig-zag decoded delta against the previous index of this component
                            int coordIndex = (bits >> 1 ^ -(bits & 1)) + previous[k];
                            // Example: with a previous index of 7, bits 3 decode to a delta of -2
                            // and give index 5, while bits 4 decode to +2 and give 9. Any index
                            // outside 0 to pointCount-1 fails the payload.
                            if (coordIndex >= pointCount || coordIndex < 0)
                            {
                                break parseSuccess;
                            }
                            vertexData[dataIndex] = coords[coordIndex];
                            previous[k] = coordIndex;
                            dataIndex++;
                        }
                    }
                    // Rounds up to the next byte boundary, for example bit 13 to bit 16.
                    bitArray.setPosition((bitArray.getPosition() + 7) & ~7);
                    // The curve count comes from the bit stream, right after the byte-aligned
                    // vertex block, not from out.
                    int totalCurves = bitArray.readBits(32);
                    // each curve header takes at least 48 bits of the remaining data
                    long remainingBits = (long) out.limit * 8L - bitArray.getPosition();
                    // Example: with 960 bits left, at most 20 curves are accepted. The long
                    // arithmetic keeps limit times 8 from overflowing an int.
                    if (totalCurves < 0 || totalCurves > remainingBits / 48)
                    {
                        break parseSuccess;
                    }
                    TimedBuffer[] timedBufferArr = new TimedBuffer[totalCurves];
                    for (int curveIdx = 0; curveIdx < totalCurves; curveIdx++)
                    {
                        int type = bitArray.readBits(8);
                        int flags = bitArray.readBits(8);
                        int curveDataLength = bitArray.readBits(32);
                        if (curveDataLength < 0 || curveDataLength > 128000)
                        {
                            break parseSuccess;
                        }
                        // Uses the same width rule as coordBits, but based on curveCount. For
                        // example, 1000 vertices need 11 bits.
                        int indexBits = (int) Math.ceil(Math.log(curveCount * 2.0) / log2);
                        // Example: a curve of 4 entries gets 12 vertex floats and 8 factor floats.
                        float[] vertices = new float[curveDataLength * 3];
                        float[] factors = new float[curveDataLength * 2];
                        // The vertex index delta restarts from 0 for each curve.
                        int vertexIndex = 0;
                        for (int v = 0; v < curveDataLength; v++)
                        {
                            int bits = bitArray.readBits(indexBits);
                            // Each decoded delta adds to the running index, so deltas 3, -1 and 2
                            // visit vertices 3, 2 and 4.
                            vertexIndex = (bits >> 1 ^ -(bits & 1)) + vertexIndex;
                            // An index out of range ends the whole parse, even after earlier
                            // curves were built.
                            if (vertexIndex < 0 || vertexIndex >= curveCount)
                            {
                                break parseSuccess;
                            }
                            // The first three components go into vertices and the last two into
                            // factors.
                            int vi = v * 3;
                            int si = vertexIndex * 5;
                            vertices[vi] = vertexData[si];
                            vertices[vi + 1] = vertexData[si + 1];
                            vertices[vi + 2] = vertexData[si + 2];
                            int fi = v * 2;
                            factors[fi] = vertexData[si + 3];
                            factors[fi + 1] = vertexData[si + 4];
                        }
                        timedBufferArr[curveIdx] = new TimedBuffer(type, vertices, factors, flags);
                    }
                    curveSet = new CurveSet(timedBufferArr);
                }
                // A single bad chunk fails the whole payload, not just that chunk.
                if (curveSet == null)
                {
                    return null;
                }
                // CurveSets are added in the order their chunks appear, and only chunks with the
                // matching tag add one.
                arrayList.add(curveSet);
            }
            // Bit reads never advance out, so the next chunk is always reached by seeking to
            // chunkEnd.
            out.setPosition(chunkEnd);
        }
        // When the body holds no matching chunk, or no chunks at all, the result is an empty list,
        // not null.
        return arrayList;
    }
}
