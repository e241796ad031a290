package app.core

/**
 * Open-addressing Int set. control packs one byte per slot, eight per Long, and a byte below 0x80
 * marks a slot holding an element. capacity is used as a bit mask on slot indices. control has one
 * Long beyond the last group, so reads of base + 1 stay in range.
 */
abstract class IntHashSetBase {
    @JvmField
    var capacity: Int = 0
    @JvmField
    var size: Int = 0
    lateinit var control: LongArray
    lateinit var slots: IntArray

    /**
     * Returns true if [element] is in this set.
     */
    operator fun contains(element: Int): Boolean {
        // The low 7 bits of the mixed hash form the tag stored in control. The bits above them
        // choose the first probed slot.
        val hash1 = element.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val m = hash and 0x7F

        var probeIndex = (hash ushr 7) and capacity
        var probeOffset = 0

        while (true) {
            val base = probeIndex shr 3
            val shift = (probeIndex and 0x7) shl 3

            val chunk1 = control[base]
            val chunk2 = control[base + 1]

            // The probe start need not sit on a Long boundary, so eight control bytes are stitched
            // together from two adjacent Longs.
            val unaligned1 = (chunk1 ushr shift)
            // On the JVM, shl 64 acts as shl 0. When shift is 0, the mask -shift shr 63 is 0 and
            // discards chunk2.
            val unaligned2 = (chunk2 shl (64 - shift)) and (-shift.toLong() shr 63)
            val unaligned = unaligned1 or unaligned2

            // 0x0101010101010101 repeats the hash byte; -0x7f7f7f7f7f7f7f80 is the high bit of each byte
            val match = unaligned xor (m * 0x0101010101010101L)
            // Bytes equal to m become zero, and the borrow trick sets their high bit. False
            // positives are ruled out by comparing with slots.
            var foundMatches = (match - 0x0101010101010101L) and match.inv() and -0x7f7f7f7f7f7f7f80L

            while (foundMatches != 0L) {
                // Byte position of the lowest candidate, e.g. 23 trailing zeros gives 2.
                val trailingZeros = java.lang.Long.numberOfTrailingZeros(foundMatches)
                    .ushr(3)
                val index = (probeIndex + trailingZeros) and capacity
                if (slots[index] == element) {
                    // index is masked and never negative, so this always returns true.
                    return index >= 0
                } else {
                    // Clears the lowest candidate bit to try the next one.
                    foundMatches = foundMatches and (foundMatches - 1)
                }
            }

            // If there is any empty element, we know it's not in this set.
            val emptyElements = unaligned and (unaligned.inv() shl 6)
            // A byte with bit 7 set and bit 1 clear ends the probe chain.
            if (emptyElements and -0x7f7f7f7f7f7f7f80L != 0L) return false

            // Each step moves 8 slots further than the last, wrapping through the mask.
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and capacity
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntHashSetBase) return false

        // With equal sizes, finding every element of this set in other is enough for equality.
        if (other.size != size) return false

        val values = slots
        val metadata = control
        // The extra Long after the last group is never scanned.
        val lastIndex = metadata.size - 2
        // Look up each element of this set in `other`, short-circuiting on the first one it lacks
        if (lastIndex >= 0) {
            var blockIndex = 0
            while (true) {
                var c = metadata[blockIndex]
                // Skip groups in which no slot holds an element
                val deleted = (c.inv() shl 7) and c and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L

                if (!deleted) {
                    // Only 7 slots are read from the last group
                    val m = 8 - ((blockIndex - lastIndex).inv() ushr 31)
                    var i = 0
                    while (i < m) {
                        val unmaskedValue = c and 0xFFL
                        if (unmaskedValue < 0x80L) {
                            // Slot index is group * 8 + byte position.
                            val value = values[(blockIndex shl 3) + i]
                            if (!other.contains(value)) {
                                return false
                            }
                        }
                        c = c shr 8
                        i++
                    }
                    // m is 7 only on the last group, so the scan ends here.
                    if (m != 8) return true
                }
                if (blockIndex == lastIndex) return true
                blockIndex++
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Sums with Int wraparound. Int.hashCode is the value itself, so the result is the element
        // sum mod 2^32.
        var result = 0
        val values = slots
        val metadata = control
        val lastIndex = metadata.size - 2
        // Iterate over every element adding their hashes together, this ensures that
        // ``.hashCode()`` is consistent regardless of ordering
        if (lastIndex >= 0) {
            var blockIndex = 0
            while (true) {
                var c = metadata[blockIndex]
                // Skip groups in which no slot holds an element
                val deleted = (c.inv() shl 7) and c and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L

                if (!deleted) {
                    // Only 7 slots are read from the last group
                    val m = 8 - ((blockIndex - lastIndex).inv() ushr 31)
                    var i = 0
                    while (i < m) {
                        // A byte below 0x80 marks a slot that holds an element
                        val unmaskedValue = c and 0xFFL
                        if (unmaskedValue < 0x80L) {
                            result += values[(blockIndex shl 3) + i].hashCode()
                        }
                        // shift to the next byte
                        c = c shr 8
                        i++
                    }
                    if (m != 8) return result
                }
                if (blockIndex == lastIndex) return result
                blockIndex++
            }
        }

        return result
    }

    override fun toString(): String {
        val sb = StringBuilder().append("[")

        val values = slots
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var blockIndex = 0
            // Counts printed elements, so ", " goes before every element but the first. An empty
            // set prints "[]".
            var i = 0
            while (true) {
                val c = metadata[blockIndex]
                // Skip groups in which no slot holds an element
                val deleted = (c.inv() shl 7) and c and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L

                if (!deleted) {
                    // Only 7 slots are read from the last group
                    var r = c
                    var j = 0
                    val m = 8 - ((blockIndex - lastIndex).inv() ushr 31)
                    while (j < m) {
                        // A byte below 0x80 marks a slot that holds an element
                        val unmaskedValue = r and 0xFFL
                        if (unmaskedValue < 0x80L) {
                            // A limit of -1 means no truncation
                            if (i == -1) {
                                sb.append("...")
                                return sb.toString()
                            }
                            if (i != 0) {
                                sb.append(", ")
                            }
                            sb.append(values[(blockIndex shl 3) + j])
                            i++
                        }
                        // shift to the next byte
                        r = r shr 8
                        j++
                    }
                    if (m != 8) break
                }
                if (blockIndex == lastIndex) break
                blockIndex++
            }
        }
        sb.append("]")

        return sb.toString()
    }
}
