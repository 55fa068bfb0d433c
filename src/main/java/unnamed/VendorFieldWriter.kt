/*
 * add collects ids from any number of sets into one builder. build then writes them once into a
 * new BitEncoder, picking whichever encoding has the smaller bit count.
 */
package unnamed

/**
 * Writes a vendor section: the largest vendor id, then whichever of a bit field or a list of
 * ranges is shorter (TCF v1 range lists carry a default-consent bit, here 0).
 */
class VendorFieldWriter {
    private val builder = IntBitSet.Builder()

    fun add(vendors: IntBitSet): VendorFieldWriter {
        builder.addAll(vendors)
        return this
    }

    fun build(v1: Boolean): BitEncoder {
        val vendors = builder.build()
        val maxId = vendors.max()
        val ranges = ranges(vendors.toList())
        // Each range costs a one-bit range flag plus one id, or two ids when the range spans more
        // than one vendor; the bit field costs maxId bits.
        val rangeBits = (if (v1) 1 else 0) + TcFieldDef.NUM_ENTRIES.length +
            ranges.sumOf { 1 + TcFieldDef.VENDOR_ID.length * (if (it.first == it.last) 1 else 2) }
        val writer = BitEncoder(0)
        writer.write(maxId.toLong(), TcFieldDef.MAX_VENDOR_ID)
        // The test is strict less-than, so on a tie the bit field is written.
        if (rangeBits < maxId) {
            writer.writeBoolean(true)
            if (v1) writer.writeBoolean(false)
            writer.write(ranges.size.toLong(), TcFieldDef.NUM_ENTRIES)
            for (range in ranges) {
                writer.writeBoolean(range.first != range.last)
                writer.write(range.first.toLong(), TcFieldDef.VENDOR_ID)
                if (range.first != range.last) writer.write(range.last.toLong(), TcFieldDef.VENDOR_ID)
            }
        } else {
            writer.writeBoolean(false)
            writer.writeBitFieldOfLength(vendors, maxId)
        }
        return writer
    }

    private fun ranges(ids: List<Int>): List<IntRange> {
        val out = mutableListOf<IntRange>()
        for (id in ids) {
            val last = out.lastOrNull()
            // An id joins the last range only when it is one past its end, so 3, 4, 5, 9 gives
            // 3..5 and 9..9.
            if (last != null && last.last + 1 == id) out[out.size - 1] = last.first..id else out.add(id..id)
        }
        return out
    }
}
