/*
 * Provides read-only lookup, equality, hashing and printing over an open-addressing table whose
 * keys, values, controlBytes, size and capacityMask are filled by subclasses. A lookup hashes the
 * key, uses the low 7 bits as a fingerprint and the rest as a start slot, then scans eight control
 * bytes at a time for fingerprint matches and confirms each one against keys with ==. contains and
 * containsKey run the same key probe. equals, hashCode and toString instead walk controlBytes
 * group by group and visit the full slots in slot order.
 */
package app.core

// 0x8080808080808080: the high bit of every byte in a group.
private const val BitmaskMsb: Long = -0x7f7f7f7f7f7f7f80L

// 0x0101010101010101: the low bit of every byte in a group.
private const val BitmaskLsb: Long = 0x0101010101010101L

/**
 * Hash map implementation based on open addressing.
 *
 * Every slot has a control byte; eight of them are packed into each [Long] of [controlBytes].
 * A control byte below 0x80 marks a full slot whose key and value are stored at the same
 * index of [keys] and [values].
 */
internal abstract class OpenAddressingMap {
    public lateinit var keys: Array<Any?>

    public lateinit var values: Array<Any?>

    /** Control bytes split into 8-byte groups. */
    public lateinit var controlBytes: LongArray

    /** Count of keys in the map. */
    @JvmField public var size: Int = 0

    /** Mask applied to slot indexes while probing. */
    @JvmField public var capacityMask: Int = 0

    public fun contains(key: Any?): Boolean {
        var found = false
        // A null key hashes as 0. For example, null and a key whose hashCode is 0 share
        // fingerprint 0 and start slot 0, and only the == check tells them apart.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val scrambled = hash xor (hash shl 16)
        // A 7-bit fingerprint can only equal a control byte below 0x80, so only full slots can
        // match.
        val hash7bits = scrambled and 0x7f
        val mask = capacityMask
        // The bits above the fingerprint pick the start slot, wrapped into the table by the mask.
        var slot = (scrambled ushr 7) and mask
        var step = 0
        while (true) {
            val groups = controlBytes
            val groupIndex = slot shr 3
            // Example: slot 11 gives group 1 and offset 24, so bytes 3–7 of group 1 land low and
            // bytes 0–2 of group 2 land high. The sign-extended mask drops the second Long at
            // offset 0, because a JVM shift by 64 would not clear it.
            val bitOffset = (slot and 7) shl 3
            // Eight control bytes starting at the slot, read across a group boundary if needed.
            val group = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            // Xoring the fingerprint, copied into all eight bytes, leaves a zero byte wherever a
            // control byte equals it.
            val candidates = (hash7bits * BitmaskLsb) xor group
            // Sets the high bit of each zero byte. Borrows can also flag a byte above a real
            // match, and the key comparison then rejects it.
            var matches = candidates.inv() and (candidates - BitmaskLsb) and BitmaskMsb
            while (matches != 0L) {
                // Trailing zeros over 8 give the matching byte's offset from slot. For example, a
                // match in byte 2 has 23 trailing zeros, so the offset is 2.
                val index = ((matches.countTrailingZeroBits() shr 3) + slot) and mask
                if (keys[index] != key) {
                    // Clears the lowest set bit to try the group's next candidate.
                    matches = matches and (matches - 1L)
                    continue
                }
                if (index >= 0) {
                    found = true
                }
                return found
            }
            // An empty slot in the group ends the probe.
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return found
            }
            // The step grows by 8 each round, so start slot s is followed by s+8, s+24, s+48 and
            // so on, all wrapped by the mask.
            step += 8
            slot = (slot + step) and mask
        }
    }

    public fun containsKey(key: Any?): Boolean {
        var found = false
        val hash = (key?.hashCode() ?: 0) * -862048943
        val scrambled = hash xor (hash shl 16)
        val hash7bits = scrambled and 0x7f
        val mask = capacityMask
        var slot = (scrambled ushr 7) and mask
        var step = 0
        while (true) {
            val groups = controlBytes
            val groupIndex = slot shr 3
            val bitOffset = (slot and 7) shl 3
            val group = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            val candidates = (hash7bits * BitmaskLsb) xor group
            var matches = candidates.inv() and (candidates - BitmaskLsb) and BitmaskMsb
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + slot) and mask
                if (keys[index] != key) {
                    matches = matches and (matches - 1L)
                    continue
                }
                if (index >= 0) {
                    found = true
                }
                return found
            }
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return found
            }
            step += 8
            slot = (slot + step) and mask
        }
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; equals adds containsKey to
     * tell these apart.
     */
    public fun get(key: Any?): Any? {
        var step = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val scrambled = hash xor (hash shl 16)
        val hash7bits = scrambled and 0x7f
        val mask = capacityMask
        var probe = scrambled ushr 7
        while (true) {
            val slot = probe and mask
            val groups = controlBytes
            val groupIndex = slot shr 3
            val bitOffset = (slot and 7) shl 3
            val group = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            val candidates = (hash7bits * BitmaskLsb) xor group
            var matches = candidates.inv() and (candidates - BitmaskLsb) and BitmaskMsb
            while (true) {
                val index: Int
                if (matches != 0L) {
                    index = ((matches.countTrailingZeroBits() shr 3) + slot) and mask
                    if (keys[index] != key) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    if ((group and (group.inv() shl 6) and BitmaskMsb) == 0L) {
                        step += 8
                        // No match and no empty slot, so the probe moves on; the mask is applied
                        // at the top of the outer loop.
                        probe = slot + step
                        break
                    }
                    // An empty slot with no match means the key is absent.
                    index = -1
                }
                return if (index >= 0) values[index] else null
            }
        }
    }

    /**
     * Equal when the sizes match and each full entry here has an equal value under the same key in
     * other.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenAddressingMap) return false
        if (other.size != size) return false
        val keys = keys
        val values = values
        val controlBytes = controlBytes

        // Visits groups 0 through size-2; the final Long of controlBytes is never walked here.
        val maxSlotIndex = controlBytes.size - 2
        for (slot in 0..maxSlotIndex) {
            var group = controlBytes[slot]
            // Skips in a single test any group whose every byte has its high bit set and low bit
            // clear, since none of those bytes is full.
            if (((group.inv() shl 7) and group and BitmaskMsb) != BitmaskMsb) {
                // The last group holds only seven usable bytes.
                val firstByteToIterate = 8 - ((slot - maxSlotIndex).inv() ushr 31)
                for (offsetInGroup in 0 until firstByteToIterate) {
                    // A low byte below 128 is a full slot; the shr 8 below brings the next byte
                    // down.
                    if ((group and 0xffL) < 128L) {
                        val index = (slot shl 3) + offsetInGroup
                        val key = keys[index]
                        val value = values[index]
                        if (value == null) {
                            // For a null value, a null from other.get is not enough, so
                            // containsKey confirms the key is present.
                            if (other.get(key) != null || !other.containsKey(key)) return false
                        } else if (value != other.get(key)) return false
                    }
                    group = group shr 8
                }
                if (firstByteToIterate != 8) return true
            }
            if (slot == maxSlotIndex) break
        }
        return true
    }

    /**
     * Sums key hash xor value hash over entries, so slot order doesn't matter. For example, hashes
     * (3,5) and (4,4) give 6 + 0 = 6; nulls hash as 0.
     */
    final override fun hashCode(): Int {
        val keys = keys
        val values = values
        val controlBytes = controlBytes

        var hash = 0

        val maxSlotIndex = controlBytes.size - 2
        for (slot in 0..maxSlotIndex) {
            var group = controlBytes[slot]
            if (((group.inv() shl 7) and group and BitmaskMsb) != BitmaskMsb) {
                val firstByteToIterate = 8 - ((slot - maxSlotIndex).inv() ushr 31)
                for (offsetInGroup in 0 until firstByteToIterate) {
                    if ((group and 0xffL) < 128L) {
                        val index = (slot shl 3) + offsetInGroup
                        val key = keys[index]
                        val value = values[index]
                        hash += key.hashCode() xor value.hashCode()
                    }
                    group = group shr 8
                }
                if (firstByteToIterate != 8) return hash
            }
            if (slot == maxSlotIndex) break
        }
        return hash
    }

    /**
     * Prints entries in slot order and shows the map itself as (this) so it does not recurse into
     * its own toString.
     */
    final override fun toString(): String {
        if (size == 0) return "{}"
        val sb = StringBuilder("{")

        var i = 0

        val keys = keys
        val values = values
        val controlBytes = controlBytes

        val maxSlotIndex = controlBytes.size - 2
        for (slot in 0..maxSlotIndex) {
            var group = controlBytes[slot]
            if (((group.inv() shl 7) and group and BitmaskMsb) != BitmaskMsb) {
                val firstByteToIterate = 8 - ((slot - maxSlotIndex).inv() ushr 31)
                for (offsetInGroup in 0 until firstByteToIterate) {
                    if ((group and 0xffL) < 128L) {
                        val index = (slot shl 3) + offsetInGroup
                        val key = keys[index]
                        val value = values[index]
                        if (key === this) sb.append("(this)") else sb.append(key)
                        sb.append("=")
                        if (value === this) sb.append("(this)") else sb.append(value)
                        // Counts printed entries so no separator follows the last one, giving for
                        // example {a=1, b=2}.
                        if (++i < size) sb.append(", ")
                    }
                    group = group shr 8
                }
                if (firstByteToIterate != 8) break
            }
            if (slot == maxSlotIndex) break
        }

        return sb.append('}').toString()
    }
}
