/*
 * Open-addressing hash map from arbitrary keys to primitive longs. It packs one control byte per
 * slot, eight to a long, in control, with keys and values in parallel arrays indexed by slot, and
 * mask wraps slot positions. indexOf checks a 7-bit hash fragment against eight control bytes at
 * once and confirms a hit with key equality. equals, hashCode and toString walk the control words
 * instead, treating a byte below 0x80 as an occupied slot.
 */
package app.core

abstract class LongValueMap {
    lateinit var control: LongArray
    lateinit var values: LongArray
    lateinit var keys: Array<Any?>
    var mask = 0
    var size = 0
    // Probes the control words group by group (8 slots each) until the key or an empty slot is found.
    fun indexOf(key: Any?): Int {
        var gi = 0
        // Scrambles the key hash; its low 7 bits become the tag compared with control bytes, and
        // the remaining bits choose the first group.
        val h = (key?.hashCode() ?: 0) * -862048943
        val hash = h xor (h shl 16)
        val low = hash and 0x7f
        val mask = mask
        var group = hash ushr 7
        while (true) {
            val groupI = group and mask
            val control = control
            val c0Index = groupI shr 3
            val shift = (groupI and 7) shl 3
            val c0 = control[c0Index] ushr shift
            // Reads eight control bytes starting at any slot by joining two adjacent words. When
            // shift is 0, -shift shr 63 is 0 and masks out the second word, because a shift by 64
            // would otherwise leave that word whole. This read touches the word after c0Index, so
            // control needs one word past the last group.
            val c = (control[c0Index + 1] shl (64 - shift)) and (-shift.toLong() shr 63) or c0
            val matches = low * 0x0101010101010101L xor c
            // A bitwise zero-byte test on the xor sets the high bit of bytes whose control value
            // equals the tag. Each flagged slot is then checked against keys, lowest first.
            var bits = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bits != 0L) {
                val ci = ((java.lang.Long.numberOfTrailingZeros(bits) shr 3) + groupI) and mask
                if (keys[ci] == key) return ci
                bits = bits and (bits - 1)
            }
            // If this test flags any byte of the group, the search stops with -1. Otherwise the
            // step grows by 8 each round, so later groups start 8, 24 and then 48 slots past the
            // first.
            val empties = c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (empties != 0L) return -1
            gi += 8
            group = groupI + gi
        }
    }
    /**
     * An absent key is passed to ArrayHelpers.fail with the key in the message instead of
     * returning a default.
     */
    operator fun get(key: Any?): Long {
        val ix = indexOf(key)
        if (ix < 0) {
            ArrayHelpers.fail("There is no key $key in the map")
        }
        val v = values[ix]
        return v
    }
    /**
     * Once the sizes match, it is enough that every occupied slot's key is found in other with the
     * same value. Keys are looked up through other.indexOf, so the two slot layouts may differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongValueMap) return false
        if (other.size != size) return false
        val keys = keys
        val values = values
        val control = control
        val lastBlockIndex = control.size - 2
        for (blockIndex in 0..lastBlockIndex) {
            var bitMask = control[blockIndex]
            // This test skips a word only when none of its eight control bytes is below 0x80, that
            // is, when it holds no occupied slot.
            if (bitMask and (bitMask.inv() shl 7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // limit is 8 for every word before lastBlockIndex and 7 for the last one. For
                // blockIndex equal to lastBlockIndex the difference is 0, its inv() is -1, and
                // ushr 31 gives 1.
                val limit = 8 - (blockIndex - lastBlockIndex).inv().ushr(31)
                for (slot in 0 until limit) {
                    if (bitMask and 0xFFL < 0x80L) {
                        val index = (blockIndex shl 3) + slot
                        val otherIndex = other.indexOf(keys[index])
                        if (otherIndex < 0 || values[index] != other.values[otherIndex]) {
                            return false
                        }
                    }
                    // Moves the next slot's control byte into the low byte.
                    bitMask = bitMask shr 8
                }
                if (limit != 8) return true
            }
            if (blockIndex == lastBlockIndex) break
        }
        return true
    }
    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val control = control
        var result = 0
        val lastBlockIndex = control.size - 2
        for (blockIndex in 0..lastBlockIndex) {
            var bitMask = control[blockIndex]
            if (bitMask and (bitMask.inv() shl 7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                val limit = 8 - (blockIndex - lastBlockIndex).inv().ushr(31)
                for (slot in 0 until limit) {
                    if (bitMask and 0xFFL < 0x80L) {
                        val index = (blockIndex shl 3) + slot
                        val v = values[index]
                        // Adds the key hash xor the value hash for each entry, so slot order does
                        // not affect the sum.
                        result += (keys[index]?.hashCode() ?: 0) xor v.hashCode()
                    }
                    bitMask = bitMask shr 8
                }
                if (limit != 8) return result
            }
            if (blockIndex == lastBlockIndex) break
        }
        return result
    }
    override fun toString(): String {
        if (size == 0) return "{}"
        val result = StringBuilder("{")
        var count = 0
        val keys = keys
        val values = values
        val control = control
        val lastBlockIndex = control.size - 2
        for (blockIndex in 0..lastBlockIndex) {
            var bitMask = control[blockIndex]
            if (bitMask and (bitMask.inv() shl 7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                val limit = 8 - (blockIndex - lastBlockIndex).inv().ushr(31)
                for (slot in 0 until limit) {
                    if (bitMask and 0xFFL < 0x80L) {
                        val index = (blockIndex shl 3) + slot
                        val k = keys[index]
                        val v = values[index]
                        // A key that is this very map prints as "(this)".
                        result.append(if (k === this) "(this)" else k).append("=").append(v)
                        count++
                        if (count < size) result.append(", ")
                    }
                    bitMask = bitMask shr 8
                }
                if (limit != 8) break
            }
            if (blockIndex == lastBlockIndex) break
        }
        result.append('}')
        return result.toString()
    }
}
