/*
 * Holds an open-addressing map from Int keys to Int values and provides lookup, equality, hashing
 * and printing over it. keys and values are parallel arrays indexed by slot. control packs one
 * byte per slot, eight to a Long, with slot 0 in the low byte, and a byte below 128 marks an
 * occupied slot. Lookup hashes the key, tests a group of eight control bytes at once and confirms
 * candidates against keys. The other three methods walk every occupied slot group by group and
 * skip groups that have none.
 */
package app.core

abstract class IntIntMapBase {
    lateinit var keys: IntArray
        internal set

    lateinit var values: IntArray
        internal set

    lateinit var control: LongArray
        internal set

    /**
     * Applied with "and" to wrap any slot index back into range, so probing cycles through the
     * table.
     */
    var capacityMask: Int = 0
        internal set
    internal var size = 0

    // Returns the slot that holds the key, or -1 when the key is absent.
    fun findSlot(element: Int): Int {
        // h2, the low 7 bits, is compared against control bytes; h1, the remaining bits, chooses
        // the first slot to probe.
        val hash = (element.hashCode() * -862048943).let { it xor (it shl 16) }
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        var probeOffset = 0
        var index = h1 and capacityMask
        while (true) {
            val entryIndex = index shr 3
            val bitOffset = (index and 0x07) shl 3

            // Reads the eight control bytes starting at index, which may straddle two Longs. The
            // mask is zero when bitOffset is 0, because shl by 64 shifts by 0 and would add the
            // whole next Long. control therefore needs one Long beyond the last group.
            val metadata = (control[entryIndex] ushr bitOffset) or
                ((control[entryIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))

            // XOR zeroes every byte equal to h2, and the subtract-and-mask step sets the high bit
            // of each zero byte. A borrow can flag an extra byte, which the key check below
            // rejects.
            var eqMask = (metadata xor (h2 * 0x0101010101010101L)).let {
                it.inv() and (it - 0x0101010101010101L) and 0x8080808080808080uL.toLong()
            }

            while (eqMask != 0L) {
                // Trailing zero bits divided by 8 give the byte position. For example, bit 23
                // means the third byte, so the slot is index + 2, wrapped by capacityMask.
                val offset = (index + (eqMask.countTrailingZeroBits() shr 3)) and capacityMask
                if (keys[offset] == element) {
                    return offset
                }
                // Clears the lowest flagged byte so the next candidate is tried.
                eqMask = eqMask and (eqMask - 1)
            }

            // A byte with its high bit set and bit 1 clear ends the search, so the key is not
            // looked for further along the probe sequence.
            if (metadata and (metadata.inv() shl 6) and 0x8080808080808080uL.toLong() != 0L) {
                return -1
            }

            // The step grows by 8 each round: starting from index 5, the probe visits 13, then 29,
            // then 53, each masked.
            probeOffset += 8
            index = (index + probeOffset) and capacityMask
        }
    }

    fun getValue(key: Int): Int {
        val i = findSlot(key)
        // An absent key yields -1, the same result as a stored value of -1.
        return if (i < 0) -1 else values[i]
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntIntMapBase) return false
        if (other.size != size) return false

        val keys = this.keys
        val values = this.values
        val metadata = this.control
        val blockCount = metadata.size - 2

        for (blockIndex in 0..blockCount) {
            val blockContent = metadata[blockIndex]

            // A byte counts here when its high bit is set and bit 0 is clear.
            val freeMask = (blockContent.inv() shl 7) and blockContent and 0x8080808080808080uL.toLong()

            // Skip groups in which no slot is occupied.
            if (freeMask == 0x8080808080808080uL.toLong()) continue

            var block = blockContent
            // This is 8 for every group before blockCount, where blockIndex - blockCount is
            // negative and its inverse has a clear sign bit. It is 7 at blockCount, since 0.inv()
            // is -1. For example, with control.size 4, groups 0 and 1 scan 8 slots and group 2
            // scans 7.
            val slotCount = 8 - ((blockIndex - blockCount).inv() ushr (Int.SIZE_BITS - 1))
            for (i in 0 until slotCount) {
                val byteSlot = block and 0xFF
                if (byteSlot < 128L) {
                    val slotIdx = (blockIndex shl 3) + i
                    val key = keys[slotIdx]
                    val value = values[slotIdx]

                    // Sizes already match, so finding every entry of this in other with the same
                    // value is enough for equality.
                    val slot = other.findSlot(key)
                    if (slot < 0) {
                        // A key missing from other means the maps differ.
                        return false
                    }

                    if (value != other.values[slot]) return false
                }
                block = block shr 8
            }

            // Only the group at blockCount has fewer than 8 slots, so the scan ends there.
            if (slotCount != 8) return true
        }

        return true
    }

    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.control
        val blockCount = metadata.size - 2

        var result = 0

        for (blockIndex in 0..blockCount) {
            val blockContent = metadata[blockIndex]

            val freeMask = (blockContent.inv() shl 7) and blockContent and 0x8080808080808080uL.toLong()

            // Skip groups in which no slot is occupied.
            if (freeMask == 0x8080808080808080uL.toLong()) continue

            var block = blockContent
            val slotCount = 8 - ((blockIndex - blockCount).inv() ushr (Int.SIZE_BITS - 1))
            for (i in 0 until slotCount) {
                val byteSlot = block and 0xFF
                if (byteSlot < 128L) {
                    val slotIdx = (blockIndex shl 3) + i
                    val key = keys[slotIdx]
                    val value = values[slotIdx]

                    // Summing key xor value makes the result independent of slot order, so maps
                    // with the same entries hash alike whatever their layout.
                    result += key.hashCode() xor value.hashCode()
                }
                block = block shr 8
            }

            if (slotCount != 8) return result
        }
        return result
    }

    override fun toString(): String {
        if (size == 0) return "{}"

        val sb = StringBuilder().append("{")
        val keys = this.keys
        val values = this.values
        val metadata = this.control
        val blockCount = metadata.size - 2
        var counter = 0

        for (blockIndex in 0..blockCount) {
            val blockContent = metadata[blockIndex]

            val freeMask = (blockContent.inv() shl 7) and blockContent and 0x8080808080808080uL.toLong()

            // Skip groups in which no slot is occupied.
            if (freeMask == 0x8080808080808080uL.toLong()) continue

            var block = blockContent
            val slotCount = 8 - ((blockIndex - blockCount).inv() ushr (Int.SIZE_BITS - 1))
            for (i in 0 until slotCount) {
                val byteSlot = block and 0xFF
                if (byteSlot < 128L) {
                    val slotIdx = (blockIndex shl 3) + i
                    sb.append(keys[slotIdx]).append("=").append(values[slotIdx])
                    counter++
                    if (counter < size) {
                        sb.append(", ")
                    }
                }
                block = block shr 8
            }

            if (slotCount != 8) break
        }
        return sb.append('}').toString()
    }
}
