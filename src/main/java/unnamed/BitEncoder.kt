/*
 * Builds a bit string field by field and turns it into text at the end. Each write appends at
 * position size, so fields land in the order of the calls. append copies another encoder's bits
 * after the current ones. encode packs all the bits into bytes and Base64-encodes them, and it can
 * be called again after more writes.
 */
package unnamed

import java.util.Base64

/**
 * Writes TC string fields most significant bit first and encodes the result as web-safe Base64
 * without padding, the last byte filled with zero bits. [kind] is kept for callers that tell
 * writers apart; it changes nothing in the output.
 */
class BitEncoder(val kind: Int) {
    private val bits = java.util.BitSet()
    var size = 0
        private set

    fun writeBits(length: Int, value: Long) {
        require(length in 0..64) { "length: $length" }
        // A value wider than length bits is rejected, not truncated. At 64 every Long fits, and
        // the check is skipped because ushr 64 would shift by 0.
        if (length < 64) require(value ushr length == 0L) { "$value does not fit in $length bits" }
        // Highest bit first: writeBits(3, 5) appends 1, 0, 1.
        for (i in length - 1 downTo 0) {
            if ((value ushr i) and 1L == 1L) bits.set(size)
            size++
        }
    }

    fun write(value: Long, field: TcFieldDef) = writeBits(field.length, value)

    fun writeBoolean(value: Boolean) = writeBits(1, if (value) 1L else 0L)

    /** Two letters A-Z, six bits each (A is 0). */
    fun writeChars(code: String) {
        require(code.length == 2) { "not a two-letter code: $code" }
        for (c in code) {
            require(c in 'A'..'Z') { "not a two-letter code: $code" }
            // e.g. "EN" writes 4 and then 13 as two six-bit fields.
            writeBits(6, (c - 'A').toLong())
        }
    }

    /** Bit i (from 0) says whether id i + 1 is in the set, over the field's whole length. */
    fun writeBitField(set: IntBitSet, field: TcFieldDef) = writeBitFieldOfLength(set, field.length)

    fun writeBitFieldOfLength(set: IntBitSet, length: Int) {
        // Ids start at 1, so id 1 lands in the first bit, and ids above length are left out.
        for (id in 1..length) {
            writeBoolean(set.contains(id))
        }
    }

    fun append(other: BitEncoder) {
        for (i in 0 until other.size) {
            if (other.bits.get(i)) bits.set(size)
            size++
        }
    }

    fun encode(): String {
        // Rounds up to whole bytes: 13 bits need 2 bytes, and the last 3 bits of the second byte
        // stay zero.
        val bytes = ByteArray((size + 7) / 8)
        for (i in 0 until size) {
            if (bits.get(i)) {
                // Bit i goes into byte i / 8, shifted right from 0x80 by i % 8; e.g. bit 9 sets
                // 0x40 in byte 1.
                bytes[i / 8] = (bytes[i / 8].toInt() or (0x80 ushr (i % 8))).toByte()
            }
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
