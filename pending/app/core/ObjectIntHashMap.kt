/*
 * Maps keys to int values by open addressing: a LongArray packs one control byte per slot, eight
 * per word, beside parallel keys and values arrays. findOrInsertIndex splits a key's hash into a
 * probe start h1 and a seven-bit tag h2, scans eight-slot groups for matching tags, and stops at
 * the first group holding an empty slot. An insert with growthLeft at zero first rehashes in place
 * or moves everything into a larger table. set stores through the found index, and erase leaves a
 * deleted marker. The first seven control bytes are mirrored past the sentinel so that groups read
 * near the end wrap around.
 */
package app.core

// Open-addressing map from keys to ints. Control bytes: 0x80 empty, 0xFE deleted, 0xFF sentinel,
// below 0x80 the low seven hash bits of a stored key.
class ObjectIntHashMap<K>(capacity: Int = 6) : AbstractHashMap<K, Any>() {
    /**
     * Slots that can still be claimed before an insert must rehash or grow. Claiming an empty slot
     * lowers it; reusing a deleted slot does not.
     */
    var growthLeft: Int

    init {
        growthLeft = 0
        control = CapacityUtils.emptyControl
        keys = AnimationSpecs.emptyObjects
        values = EmptyGroups.emptyInts
        if (capacity < 0) {
            PainterResources.failWithMessage("Capacity must be a positive value.")
        }
        allocate(CapacityUtils.capacityForSize(capacity))
    }

    // Probes groups of eight control bytes for the first empty or deleted slot.
    fun findInsertSlot(hash: Int): Int {
        val mask = capacityMask
        var slot = hash and mask
        var probeOffset = 0
        while (true) {
            val word = slot shr 3
            val shift = (slot and 7) shl 3
            // Reads eight control bytes starting at slot by joining the tail of one word with the
            // head of the next. For slot 11, shift is 24, giving five bytes from word 1 and three
            // from word 2. At shift 0 the mask drops the second part, because shifting by 64 would
            // leave the word unchanged.
            val group = ((control[word + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63)) or (control[word] ushr shift)
            // Flags bytes whose high bit is set and low bit is clear. That matches empty (0x80)
            // and deleted (0xFE) but not the sentinel (0xFF).
            val available = group and (group.inv() shl 7) and 0x8080808080808080uL.toLong()
            if (available != 0L) {
                return (slot + (java.lang.Long.numberOfTrailingZeros(available) shr 3)) and mask
            }
            probeOffset += 8
            slot = (slot + probeOffset) and mask
        }
    }

    // Returns the index of the key, or the inverted index of a newly claimed slot.
    fun findOrInsertIndex(key: K): Int {
        var hash = (key?.hashCode() ?: 0) * -862048943
        hash = hash xor (hash shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val mask = capacityMask
        var slot = h1 and mask
        var probeOffset = 0
        while (true) {
            val word = slot shr 3
            val shift = (slot and 7) shl 3
            val group = ((control[word + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63)) or (control[word] ushr shift)
            val h2Long = h2.toLong()
            // XOR turns bytes equal to h2 into zero, and the subtract-and-mask test then flags
            // zero bytes. A flag above a real match can be spurious, which the key comparison
            // below filters out.
            val matchBits = group xor (h2Long * 0x0101010101010101L)
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and 0x8080808080808080uL.toLong()
            while (matches != 0L) {
                val index = (slot + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                if (keys[index] == key) {
                    return index
                }
                matches = matches and (matches - 1L)
            }
            // Flags only empty bytes (high bit set, bit 1 clear), so a deleted slot keeps the
            // probe going. An empty slot in the group proves the key is absent.
            if (((group.inv() shl 6) and group and 0x8080808080808080uL.toLong()) != 0L) {
                var insertIndex = findInsertSlot(h1)
                // A fresh slot is needed only when no growth is left and the chosen slot is not a
                // deleted one that can be reused.
                if (growthLeft == 0 && ((control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xFFL) != 254L) {
                    // Reclaim deleted slots in place while the table is not too full, otherwise grow.
                    if (capacityMask > 8 && java.lang.Long.compareUnsigned(
                            StringBuilderUtils.scale(size.toLong(), 32L),
                            StringBuilderUtils.scale(capacityMask.toLong(), 25L)
                        ) <= 0
                    ) {
                        val metadata = control
                        val capacity = capacityMask
                        val keyData = keys
                        val valueData = values
                        val groupCount = (capacity + 7) shr 3
                        for (i in 0 until groupCount) {
                            val full = metadata[i] and 0x8080808080808080uL.toLong()
                            // Per byte, a stored tag becomes deleted and an empty or deleted byte
                            // becomes empty. For a tag, full is 0, giving 0xFF masked to 0xFE. For
                            // 0xFE, full is 0x80, giving 0x7F + 0x01 = 0x80. The walk below then
                            // treats each deleted byte as a key still to place.
                            metadata[i] = 0xFEFEFEFEFEFEFEFEuL.toLong() and (full.inv() + (full ushr 7))
                        }
                        val lastIndex = metadata.lastIndex
                        // The conversion turned the sentinel into 0x80, so its byte is set back to
                        // 0xFF, and the last word is recopied from word 0 for the mirrored bytes.
                        metadata[lastIndex - 1] = (metadata[lastIndex - 1] and 0xFFFFFFFFFFFFFFL) or 0xFF00000000000000uL.toLong()
                        metadata[lastIndex] = metadata[0]
                        var entry = 0
                        while (entry != capacity) {
                            val entryWord = entry shr 3
                            val entryShift = (entry and 7) shl 3
                            val entryMeta = (metadata[entryWord] shr entryShift) and 0xFFL
                            if (entryMeta == 128L || entryMeta != 254L) {
                                entry++
                                continue
                            }
                            val movedKey = keyData[entry]
                            var movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                            movedHash = movedHash xor (movedHash shl 16)
                            val movedH1 = movedHash ushr 7
                            val target = findInsertSlot(movedH1)
                            val probeStart = movedH1 and capacity
                            // If the best free slot falls in the same eight-slot stretch of the
                            // key's probe sequence as its current slot, the key stays where it is
                            // and only gets its tag back.
                            if (((target - probeStart) and capacity) / 8 == ((entry - probeStart) and capacity) / 8) {
                                metadata[entryWord] = (metadata[entryWord] and (255L shl entryShift).inv()) or ((movedHash and 0x7F).toLong() shl entryShift)
                                metadata[metadata.lastIndex] = (metadata[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()
                                entry++
                                continue
                            }
                            val targetWord = target shr 3
                            val targetMeta = metadata[targetWord]
                            val targetShift = (target and 7) shl 3
                            // An empty target takes the key and value and frees the current slot.
                            // A deleted target holds another key not yet placed, so the two swap,
                            // and entry-- makes the loop reprocess this slot with the swapped-in
                            // key.
                            if (((targetMeta shr targetShift) and 0xFFL) == 128L) {
                                metadata[targetWord] = ((movedHash and 0x7F).toLong() shl targetShift) or (targetMeta and (255L shl targetShift).inv())
                                metadata[entryWord] = (metadata[entryWord] and (255L shl entryShift).inv()) or (128L shl entryShift)
                                keyData[target] = keyData[entry]
                                keyData[entry] = null
                                valueData[target] = valueData[entry]
                                valueData[entry] = 0
                            } else {
                                metadata[targetWord] = ((movedHash and 0x7F).toLong() shl targetShift) or (targetMeta and (255L shl targetShift).inv())
                                val swappedKey = keyData[target]
                                keyData[target] = keyData[entry]
                                keyData[entry] = swappedKey
                                val swappedValue = valueData[target]
                                valueData[target] = valueData[entry]
                                valueData[entry] = swappedValue
                                entry--
                            }
                            metadata[metadata.lastIndex] = (metadata[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()
                            entry++
                        }
                        growthLeft = CapacityUtils.maxLoad(capacityMask) - size
                    } else {
                        val newCapacity = CapacityUtils.grownCapacity(capacityMask)
                        val oldControl = control
                        val oldKeys = keys
                        val oldValues = values
                        val oldCapacity = capacityMask
                        allocate(newCapacity)
                        val newControl = control
                        val newKeys = keys
                        val newValues = values
                        val newMask = capacityMask
                        for (i in 0 until oldCapacity) {
                            // Only bytes below 0x80 hold keys, so deleted markers are dropped when
                            // the table grows.
                            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                                val movedKey = oldKeys[i]
                                var movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                                movedHash = movedHash xor (movedHash shl 16)
                                val target = findInsertSlot(movedHash ushr 7)
                                val targetWord = target shr 3
                                val targetShift = (target and 7) shl 3
                                val targetMeta = ((movedHash and 0x7F).toLong() shl targetShift) or (newControl[targetWord] and (255L shl targetShift).inv())
                                newControl[targetWord] = targetMeta
                                // This is the mirror write. For a target below 7 it lands at byte
                                // target + capacity + 1, past the sentinel: with mask 15, target 3
                                // also writes byte 19. Otherwise the same word is written again.
                                newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = targetMeta
                                newKeys[target] = movedKey
                                newValues[target] = oldValues[i]
                            }
                        }
                    }
                    insertIndex = findInsertSlot(h1)
                }
                size++
                val oldGrowthLeft = growthLeft
                val insertControl = control
                val insertWord = insertIndex shr 3
                val insertMeta = insertControl[insertWord]
                val insertShift = (insertIndex and 7) shl 3
                growthLeft = oldGrowthLeft - if (((insertMeta shr insertShift) and 0xFFL) != 128L) 0 else 1
                val currentMask = capacityMask
                val updated = (insertMeta and (255L shl insertShift).inv()) or (h2Long shl insertShift)
                insertControl[insertWord] = updated
                insertControl[(((insertIndex - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                // The index is inverted so callers can tell a newly claimed slot from a found key:
                // slot 5 returns -6.
                return insertIndex.inv()
            }
            probeOffset += 8
            slot = (slot + probeOffset) and mask
        }
    }

    /**
     * Marks the slot deleted rather than empty, so probe sequences passing through it still reach
     * keys stored further on. A later insert may reuse it without lowering growthLeft.
     */
    fun erase(index: Int) {
        --size
        val maskTail = capacityMask and 7
        val word = index shr 3
        val shift = index and 7 shl 3
        control[((index - 7 and capacityMask) + maskTail) shr 3] = (254uL.toLong() shl shift) or (control[word] and (255uL.toLong() shl shift).inv())
        control[word] = (254uL.toLong() shl shift) or (control[word] and (255uL.toLong() shl shift).inv())
        keys[index] = null
    }

    fun set(_v: Int, _k: K) {
        // A negative result is a newly claimed slot, and -it - 1 undoes the inversion, turning -6
        // back into 5. Note that the value comes first and the key second.
        val k = (findOrInsertIndex(_k)).let { if (it < 0) it * -1 - 1 else it }
        keys[k] = _k
        values[k] = _v
    }

    fun allocate(capacity: Int) {
        val newCapacity = if (capacity > 0) Math.max(7, CapacityUtils.normalizeCapacity(capacity)) else 0
        capacityMask = newCapacity
        // The word count is (capacity + 15) rounded down to a multiple of 8, divided by 8.
        // Capacity 7 gives 2 words: seven slots, the sentinel and seven mirrored bytes, all
        // starting empty.
        control = if (newCapacity == 0) CapacityUtils.emptyControl else LongArray(newCapacity + 15 and 7.inv() shr 3).also { it.fill(0x8080808080808080uL.toLong()) }
        val sentinelWord = newCapacity shr 3
        // Puts the sentinel 0xFF at byte index capacity, right after the last slot, so group scans
        // never report it as free.
        control[sentinelWord] = control[sentinelWord] and (255uL.toLong() shl (newCapacity and 7 shl 3)).inv() or (255uL.toLong() shl (newCapacity and 7 shl 3))
        growthLeft = CapacityUtils.maxLoad(capacityMask) - size
        keys = arrayOfNulls<Any?>(newCapacity)
        values = IntArray(newCapacity)
    }
}
