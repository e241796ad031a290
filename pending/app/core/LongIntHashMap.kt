/*
 * Maps Long keys to Int values with open addressing. Keys and values sit in parallel arrays at the
 * same slot index, and metadata packs one byte per slot, eight per word. indexOf hashes a key to a
 * start slot and probes eight-slot groups, while equals, hashCode and toString walk the metadata
 * words and visit only occupied slots. The lateinit arrays must be assigned before these methods
 * read them.
 */
package app.core

abstract class LongIntHashMap {
    var size: Int = 0

    lateinit var keys: LongArray

    lateinit var values: IntArray

    lateinit var metadata: LongArray

    /**
     * Slot indices are ANDed with mask, so probing wraps inside 0..mask.
     */
    var mask: Int = 0

    // Probes the metadata in groups of eight slots until the key's slot or an empty slot is found.
    infix fun indexOf(key: Long): Int {
        // Long.hashCode folds the two 32-bit halves. After the multiply and xor-shift, the low 7
        // bits become hash2, and the bits above them, masked, pick the first slot.
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor (hash shl 16)
        val hash2 = hash1 and 0x7f
        val _mask = this.mask
        var _mdIdx = (hash1 ushr 7) and _mask
        var _m = 0
        while (true) {
            val metadata = this.metadata
            val wordIndex = _mdIdx shr 3
            val shift = (_mdIdx and 7) shl 3
            // w is the eight metadata bytes starting at slot _mdIdx, spliced from two words.
            // Kotlin masks Long shift counts to six bits, so the sign mask is what zeroes the next
            // word when shift is 0.
            val w = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (metadata[wordIndex] ushr shift)
            val probe = (hash2 * 72340172838076673L) xor w
            // Each set bit of m marks a candidate byte, and its trailing-zero count shr 3 is that
            // byte's offset from _mdIdx.
            var m = probe.inv() and (probe - 72340172838076673L) and -9187201950435737472L

            while (true) {
                val idx: Int
                if (m != 0L) {
                    idx = ((m.countTrailingZeroBits() shr 3) + _mdIdx) and _mask
                    if (keys[idx] != key) {
                        m = m and (m - 1L)
                        continue
                    }
                } else {
                    // When no candidate is left and this test finds no qualifying byte, probing
                    // moves on with a step grown by 8 each round (mask 63 from slot 5 visits 5,
                    // 13, 29, 53, 21). Otherwise the key is absent and the lookup fails.
                    if ((w and (w.inv() shl 6) and -9187201950435737472L) == 0L) {
                        _m += 8
                        _mdIdx = (_mdIdx + _m) and _mask
                        break
                    }
                    idx = -1
                }
                if (idx < 0) {
                    CompositeEncoderImpl.fail("Cannot find value for key $key")
                }
                return values[idx]
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (!(other is LongIntHashMap)) return false
        // With sizes equal, matching every pair here against other suffices.
        if (other.size != this.size) return false
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A word is walked only when this test fails, which any byte below 128 in it
                // guarantees.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 before lastIndex and 7 at it: with lastIndex 2, i = 2 gives 8 -
                    // 1.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 marks an occupied slot at index i * 8 + j. Shifting
                        // right by 8 brings the next slot's byte down.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val slotKey = keys[index]
                            // A key missing from other fails its lookup, so the maps differ.
                            val otherValue = try {
                                other.indexOf(slotKey)
                            } catch (e: NoSuchElementException) {
                                return false
                            }
                            if (values[index] != otherValue) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        var hash = 0
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val slotKey = keys[index]
                            val slotValue = values[index]
                            // Summing makes the hash independent of slot order, so maps equal
                            // under equals hash alike.
                            hash += slotValue.hashCode() xor slotKey.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return hash
    }

    override fun toString(): String {
        // Returning before the arrays are touched lets an empty map print even if the lateinit
        // arrays were never set.
        if (this.size == 0) return "{}"
        val sb = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var printed = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val slotKey = keys[index]
                            val slotValue = values[index]
                            sb.append(slotKey)
                            sb.append("=")
                            sb.append(slotValue)
                            printed++
                            if (printed < this.size) {
                                sb.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return sb.append('}').toString()
    }
}
