/*
 * The Builder collects ids into a BitSet, and build hands the new set a private clone. Later
 * changes to the builder therefore never reach sets already built.
 */
package unnamed

import java.util.BitSet

/** An immutable set of positive ids (purpose, feature or vendor numbers), kept as bits. */
class IntBitSet private constructor(private val bits: BitSet) {

    /**
     * Ids below 1 are never stored. The guard makes 0 and negatives return false without calling
     * BitSet.get, which throws on a negative index.
     */
    fun contains(id: Int): Boolean = id > 0 && bits.get(id)

    fun isEmpty(): Boolean = bits.isEmpty

    /** The largest id held, 0 when empty. */
    fun max(): Int = if (bits.isEmpty) 0 else bits.length() - 1

    /**
     * Ascending order; for example, ids {5, 2} give [2, 5].
     */
    fun toList(): List<Int> = bits.stream().toArray().toList()

    /** Collects ids; ids below 1 are not valid and are dropped. */
    class Builder {
        private val bits = BitSet()

        fun add(id: Int): Builder {
            if (id > 0) bits.set(id)
            return this
        }

        fun addAll(other: IntBitSet): Builder {
            bits.or(other.bits)
            return this
        }

        fun build(): IntBitSet = IntBitSet(bits.clone() as BitSet)
    }

    companion object {
        @JvmStatic
        fun of(ids: Collection<Int>?): IntBitSet {
            val builder = Builder()
            ids?.forEach { builder.add(it) }
            return builder.build()
        }
    }
}
