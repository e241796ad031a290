/*
 * Maps object keys to float values in open-addressed slots: each slot's entry sits at the same
 * index in keys and values, and each slot has one byte in control, packed eight to a long. indexOf
 * turns a key into a 7-bit tag plus a start position, then checks eight control bytes per round.
 * equals, hashCode and toString share one walk over the control words that visits each occupied
 * slot. equals also calls indexOf on the other map for each entry.
 */
package app.core

public abstract class ObjectFloatHashMap {
    @JvmField
    public var keys: Array<Any?> = arrayOf()

    @JvmField
    public var values: FloatArray = FloatArray(0)

    /**
     * Holds one byte per slot, lowest byte first. A byte below 128 marks an occupied slot.
     */
    @JvmField
    public var control: LongArray = LongArray(0)

    @JvmField
    public var size: Int = 0

    @JvmField
    public var mask: Int = 0

    /** Returns the slot holding [key], probing the control bytes eight at a time, or -1 if it is absent. */
    public fun indexOf(key: Any?): Int {
        // Grows by 8 each round, so each group starts 8, 16, 24 … slots past the previous one. For
        // example, from start 5 the probe goes to 13, then 29, then 53, each masked.
        var probeIndex = 0
        // A null key hashes to 0 through Kotlin's Any?.hashCode(). After mixing, the low 7 bits
        // become the tag compared against control bytes. The remaining bits, shifted down, pick
        // the start slot.
        val hashCode = key.hashCode() * -862048943
        val mixed = hashCode xor (hashCode shl 16)
        val hash = mixed and 0x7f
        val mask = mask
        var probeOffset = mixed ushr 7

        while (true) {
            val index = probeOffset and mask
            val slotsIndex = index shr 3
            val offset = (index and 0x07) shl 3
            // Reads the eight control bytes starting at index, even when they straddle two longs.
            // At offset 0, shl(64) shifts by 0 in Kotlin, so the trailing mask term is 0 and drops
            // the second long. At offset 24 that term is -1, which keeps the second long. control
            // must hold a long past the one containing index.
            val slots = control[slotsIndex] ushr offset or
                    ((control[slotsIndex + 1] shl (64 - offset)) and (-offset.toLong() shr 63))
            val hashed = hash * 72340172838076673L
            val matches = slots xor hashed
            // Flags the bytes of this group that matched the tag. Each candidate is confirmed by
            // comparing the stored key with ==, so a different key with the same tag is passed
            // over.
            var found = matches.inv() and (matches - 72340172838076673L) and (-9187201950435737472L)
            while (found != 0L) {
                // countTrailingZeroBits shr 3 turns the lowest flagged bit into a byte position
                // 0..7 within the group. For example, bit 23 gives byte 2, so the slot is index +
                // 2, masked.
                val foundIndex = (index + (found.countTrailingZeroBits() shr 3)) and mask
                if (keys[foundIndex] == key) {
                    return foundIndex
                }
                found = found and (found - 1)
            }
            // An empty slot in the group ends the probe sequence
            if (slots and (slots.inv() shl 6) and -9187201950435737472L != 0L) return -1
            probeIndex += 8
            probeOffset = index + probeIndex
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectFloatHashMap) return false
        if (other.size != size) return false
        val keys = keys
        val values = values
        val _control = control
        // Only the first control.size - 1 words are walked. With fewer than two longs, as in the
        // initial empty array, nothing is walked and equals returns true after the size check.
        val controlIterationCount = _control.size - 2
        if (controlIterationCount >= 0) {
            for (i in 0..controlIterationCount) {
                var slot = _control[i]
                // Skips a whole word when all eight of its bytes have the high bit set and the
                // lowest bit clear.
                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                    val slotPosBase = i shl 3
                    // Gives 8 for every word but the last one walked, which gets 7. With
                    // control.size 3, i = 0 gives 8, and i = 1 gives (0).inv() ushr 31 = 1, so 7.
                    val bitCount = 8 - ((i - controlIterationCount).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if (slot and 0xFF < 128L) {
                            val slotPos = slotPosBase + j
                            val key = keys[slotPos]
                            val value = values[slotPos]
                            val otherIndex = other.indexOf(key)
                            if (otherIndex < 0) {
                                return false
                            }
                            val otherValue = other.values[otherIndex]
                            if (value != otherValue) return false
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return true
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        val keys = keys
        val values = values
        val _control = control
        val controlIterationCount = _control.size - 2
        if (controlIterationCount >= 0) {
            for (i in 0..controlIterationCount) {
                var slot = _control[i]
                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                    val slotPosBase = i shl 3
                    val bitCount = 8 - ((i - controlIterationCount).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if (slot and 0xFF < 128L) {
                            val slotPos = slotPosBase + j
                            val key = keys[slotPos]
                            val value = values[slotPos]
                            // Adds key hash xor value hash for each entry. The sum ignores slot
                            // order, so maps holding the same pairs produce the same result.
                            result = result + (key.hashCode() xor value.hashCode())
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return result
                }
            }
        }
        return result
    }

    override fun toString(): String {
        if (size == 0) return "{}"
        val sb = StringBuilder().append('{')
        var count = 0
        val keys = keys
        val values = values
        val _control = control
        val controlIterationCount = _control.size - 2
        if (controlIterationCount >= 0) {
            var i = 0
            while (true) {
                var slot = _control[i]
                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                    val slotPosBase = i shl 3
                    val bitCount = 8 - ((i - controlIterationCount).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if (slot and 0xFF < 128L) {
                            val slotPos = slotPosBase + j
                            val key = keys[slotPos]
                            val value = values[slotPos]
                            // Prints "(this)" for a key that is the map itself, which keeps
                            // toString from calling itself without end.
                            sb.append(if (key === this) "(this)" else key)
                                .append('=')
                                .append(value)
                            if (++count < size) sb.append(',').append(' ')
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) break
                }
                // Stops after the last walkable word, even when the filter above skipped that
                // word.
                if (i == controlIterationCount) break
                i++
            }
        }
        return sb.append('}').toString()
    }

}
