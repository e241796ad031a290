/*
 * An open-addressing hash set: array a holds one control byte per slot, eight to a Long, and b
 * holds the elements at the matching positions. A full slot's byte is a 7-bit hash tag, 254 marks
 * a deleted slot, and a 255 byte sits at position c. Words past the table mirror its first bytes,
 * so 8-byte reads wrap around. Lookups probe 8-slot windows, match tags in bulk and confirm with
 * equals. The values d and capacityRemaining decide when an insert must first rehash or grow.
 */
package app.core

import androidx.collection.c

class ObjectHashSet @JvmOverloads constructor(i: Int = 6) : c() {

    /**
     * Counts the empty slots that may still be filled before findInsertIndex must rehash or grow.
     * Filling an empty slot lowers it, and resizes, rehashes and clearAll reset it to f98.a(c)
     * minus d.
     */
    @JvmField
    var capacityRemaining = 0

    /**
     * Fields a and b get the shared empty arrays before allocateStorage runs; a negative i is
     * handed to hq8.B0.
     */
    init {
        this.a = f98.a
        this.b = vv8.c_3
        if (i < 0) {
            hq8.B0("Capacity must be a positive value.")
        }
        allocateStorage(f98.e(i))
    }

    /**
     * findInsertIndex raises d only when o was absent, so true means a new element; an equal
     * element already present just has its slot overwritten with o.
     */
    fun addItem(o: Any?): Boolean {
        val before = this.d
        val insertIndex = findInsertIndex(o)
        b[insertIndex] = o
        if (this.d != before) return true
        return false
    }

    fun clearAll() {
        this.d = 0
        val array = this.a
        if (array !== f98.a) {
            // mark every slot as empty
            array.fill(-9187201950435737472L)
            // These lines put back the 255 byte at position c, which the fill overwrote.
            val index = this.c shr 3
            val shift = this.c and 7 shl 3
            val value = array[index]
            val mask = 255L.shl(shift).inv()
            array[index] = value and mask
            array[index] = array[index] or 255L.shl(shift)
        }
        b.fill(null, 0, this.c)
        this.capacityRemaining = f98.a(this.c) - this.d
    }

    /**
     * Returns the slot of an element equal to o, or a newly claimed slot after raising d; callers
     * here then store o at that slot.
     */
    fun findInsertIndex(o: Any?): Int {
        // The scrambled hash splits into a probe start and a 7-bit tag kept in the control byte:
        // h1 = 1000 gives index 7 and tag 104.
        val hash = o.hashCode() * -862048943
        val h1 = hash xor (hash shl 16)
        val index = h1 ushr 7
        val h2 = h1 and 127
        val hashd = h2.toLong()
        val capacity = this.c
        var entryIndex = index and capacity
        var step = 0

        while (true) {
            val iterShift = (entryIndex and 7) shl 3
            val iterGroup = entryIndex shr 3

            // Reads the eight control bytes starting at entryIndex even when they straddle two
            // Longs. The final mask zeroes the first term when iterShift is 0, because a Kotlin
            // Long shifted left by 64 is unchanged.
            val iterWord = (a[iterGroup + 1] shl (64 - iterShift) and (-iterShift.toLong() shr 63)) or (a[iterGroup] ushr iterShift)

            // The xor against the tag repeated in every byte zeroes each byte whose tag matches,
            // and the mask below keeps one high bit per such byte.
            val matchBits = iterWord xor (hashd * 72340172838076673L)

            var mask = (matchBits.inv() and (matchBits - 72340172838076673L)) and -9187201950435737472L
            while (mask != 0L) {
                val bytePosition = mask.countTrailingZeroBits() shr 3
                val slot = (entryIndex + bytePosition) and capacity

                // A tag holds only seven hash bits, so each candidate is confirmed with equals.
                if (b[slot] == o) return slot

                mask = mask and (mask - 1L)
            }

            // Among the bytes this class writes, only 128 has its top bit set and bit 1 clear. A
            // window holding such an empty byte proves o is absent, so insertion begins.
            if (((iterWord.inv() shl 6) and iterWord and -9187201950435737472L) != 0L) {
                // The slot found may be a deleted one, which lets inserts reuse space freed by
                // removeAt.
                var availableSlotIndex = findEmptySlot(index)
                val controlByteAtIndex = (a[availableSlotIndex shr 3] shr ((availableSlotIndex and 7) shl 3)) and 255L

                // With no budget left, only reuse of a deleted slot can go ahead directly;
                // otherwise the table is cleaned or grown and the slot is searched for again.
                if (capacityRemaining == 0 && controlByteAtIndex != 254L) {
                    // Tables with c above 8 that pass the unsigned ig4.d comparison of d against c
                    // are rehashed in place; all others grow to f98.c(c).
                    if (c > 8 && java.lang.Long.compareUnsigned(ig4.d(d, 32L), ig4.d(c, 25L)) <= 0) {
                        // rehash in place, dropping deleted slots
                        val metadata = a
                        val currentCapacity = c
                        val elements = b

                        val groupCount = (currentCapacity + 7) shr 3
                        for (group in 0 until groupCount) {
                            val full = metadata[group] and -9187201950435737472L
                            // After this pass, slots that held elements carry 254 and all others
                            // 128, which is the marking the placement loop below relies on.
                            metadata[group] = -72340172838076674L and (full.inv() + (full ushr 7))
                        }

                        val last = metadata.lastIndex
                        val beforeLast = last - 1
                        // The pass turned the 255 byte into 128, so this restores the top byte of
                        // the second-to-last word; with c = 7 that is position 7.
                        metadata[beforeLast] = (metadata[beforeLast] and 0xffffffffffffffL) or -72057594037927936L

                        metadata[last] = metadata[0]

                        var position = 0
                        while (position != currentCapacity) {
                            val group = position shr 3
                            val word = metadata[group]
                            val shift = (position and 7) shl 3
                            val control = (word shr shift) and 255L
                            if (control == 128L || control != 254L) {
                                position++
                                continue
                            }
                            val element = elements[position]
                            val elementHash = element.hashCode() * -862048943
                            val elementH1 = elementHash xor (elementHash shl 16)
                            val elementIndex = elementH1 ushr 7
                            val target = findEmptySlot(elementIndex)
                            val probeStart = elementIndex and currentCapacity

                            // If the element's best free slot falls in the same 8-slot probe
                            // window as its current slot, it stays where it is and its byte is set
                            // back to its tag.
                            if (((target - probeStart) and currentCapacity) / 8 == ((position - probeStart) and currentCapacity) / 8) {
                                metadata[group] = (metadata[group] and (255L shl shift).inv()) or ((elementH1 and 127).toLong() shl shift)
                                metadata[metadata.lastIndex] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                position++
                                continue
                            }

                            val targetGroup = target shr 3
                            val targetWord = metadata[targetGroup]
                            val targetShift = (target and 7) shl 3
                            // An empty target takes the element, and the old slot becomes empty.
                            if (((targetWord shr targetShift) and 255L) == 128L) {
                                metadata[targetGroup] = (targetWord and (255L shl targetShift).inv()) or ((elementH1 and 127).toLong() shl targetShift)
                                metadata[group] = (metadata[group] and (255L shl shift).inv()) or (128L shl shift)
                                elements[target] = elements[position]
                                elements[position] = null
                            } else {
                                // The target still holds an element marked 254, so the two swap,
                                // and position-- makes the next pass place the element just
                                // swapped in.
                                metadata[targetGroup] = ((elementH1 and 127).toLong() shl targetShift) or (targetWord and (255L shl targetShift).inv())
                                val swapped = elements[target]
                                elements[target] = elements[position]
                                elements[position] = swapped
                                position--
                            }
                            metadata[metadata.lastIndex] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            position++
                        }
                        capacityRemaining = f98.a(c) - d
                    } else {
                        // grow the table and reinsert every element
                        val newCapacity = f98.c(c)
                        // The old arrays are kept because allocateStorage replaces a, b and c.
                        // Every full slot, whose byte is below 128, is then reinserted by hash
                        // into the new table.
                        val oldMetadata = a
                        val oldElements = b
                        val oldCapacity = c

                        allocateStorage(newCapacity)
                        val newMetadata = a
                        val newElements = b
                        val currentCapacity = c
                        for (slot in 0 until oldCapacity) {
                            if (((oldMetadata[slot shr 3] shr ((slot and 7) shl 3)) and 255L) < 128L) {
                                val element = oldElements[slot]
                                val elementHash = element.hashCode() * -862048943
                                val elementH1 = elementHash xor (elementHash shl 16)
                                val target = findEmptySlot(elementH1 ushr 7)
                                val targetGroup = target shr 3
                                val targetShift = (target and 7) shl 3
                                val value = ((elementH1 and 127).toLong() shl targetShift) or (newMetadata[targetGroup] and (255L shl targetShift).inv())
                                newMetadata[targetGroup] = value
                                newMetadata[(((target - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = value
                                newElements[target] = element
                            }
                        }
                    }
                    availableSlotIndex = findEmptySlot(index)
                }
                d++
                val remaining = this.capacityRemaining
                val metadata = a
                val availableSlotGroup = availableSlotIndex shr 3
                val word = metadata[availableSlotGroup]
                val availableSlotShift = (availableSlotIndex and 7) shl 3
                // Only filling an empty slot uses budget; a reused deleted slot was already
                // counted when it was first filled, since removeAt does not give budget back.
                this.capacityRemaining = remaining - (if (((word shr availableSlotShift) and 255L) != 128L) 0 else 1)

                val currentCapacity = c
                val value = (word and (255L shl availableSlotShift).inv()) or (hashd shl availableSlotShift)
                metadata[availableSlotGroup] = value
                // Writes the same word to the mirror area: with c = 7, any index from 0 to 6 gives
                // ((index - 7) and 7) + 7 between 8 and 14, so word 1, the copy of word 0, is
                // updated too.
                metadata[(((availableSlotIndex - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = value

                return availableSlotIndex
            }

            step += 8

            entryIndex = (entryIndex + step) and capacity
        }
    }

    /**
     * Returns the first slot from the probe start whose byte has its top bit set and bit 0 clear,
     * which here means 128 or 254; the 255 byte at position c is never chosen.
     */
    fun findEmptySlot(hash: Int): Int {
        val capacity = this.c
        var entryIndex = hash and capacity
        var step = 0
        while (true) {
            val iterShift = (entryIndex and 7) shl 3
            val iterGroup = entryIndex shr 3

            val iterWord = (a[iterGroup + 1] shl (64 - iterShift) and (-iterShift.toLong() shr 63)) or (a[iterGroup] ushr iterShift)
            val available = iterWord and (iterWord.inv() shl 7) and -9187201950435737472L

            if (available != 0L) {
                return (entryIndex + (available.countTrailingZeroBits() shr 3)) and capacity
            }
            step += 8
            entryIndex = (entryIndex + step) and capacity
        }
    }

    /**
     * Sets c to 0 or at least 7, then gives every slot an empty byte and a null element; old
     * contents are dropped, so the grow path reinserts them. With c = 7 the array has (7 + 15 and
     * 7.inv()) shr 3 = 2 words, and the 255 byte is the top byte of word 0.
     */
    fun allocateStorage(capacity: Int) {
        this.c = if (capacity > 0) {
            val minCapacity = 7
            val newCapacity = f98.d(capacity)
            maxOf(minCapacity, newCapacity)
        } else {
            0
        }

        val newControl: LongArray = if (this.c == 0) {
            f98.a
        } else {
            // every slot starts out empty
            LongArray((this.c + 15 and 7.inv()) shr 3).also { it.fill(-9187201950435737472L) }
        }
        this.a = newControl

        val sentinelGroup = this.c shr 3
        val sentinel = 255L shl ((this.c and 7) shl 3)
        newControl[sentinelGroup] = newControl[sentinelGroup] and sentinel.inv() or sentinel

        this.capacityRemaining = f98.a(this.c) - this.d
        this.b = if (this.c == 0) vv8.c_3 else arrayOfNulls(this.c)
    }

    /**
     * Adds obj without reporting whether it was new; an equal element already present is
     * overwritten in place, not duplicated.
     */
    fun insertUnchecked(obj: Any?) {
        val insertIndex = findInsertIndex(obj)
        b[insertIndex] = obj
    }

    /**
     * Walks the other set's control words, leaving out the final mirror word, and inserts each
     * element found in a full slot.
     */
    fun addAll(elements: ObjectHashSet) {
        val otherBuckets = elements.b
        val elementsControlBytes = elements.a
        val size = elementsControlBytes.size - 2

        if (size >= 0) {
            var index = 0

            while (true) {
                val word = elementsControlBytes[index]
                if (!(((word.inv() shl 7) and word and -9187201950435737472L) == -9187201950435737472L)) {
                    val enumerator = 8
                    // The last word visited gives bitCount 7 and every earlier word 8; with c = 7
                    // only word 0 is read, covering slots 0 to 6 and leaving out the 255 byte at
                    // slot 7.
                    val bitCount = enumerator - ((index - size).inv().ushr(31))

                    for (i in 0 until bitCount) {
                        val value = (word shr (i shl 3)) and 255L
                        if (!(value < 128L)) continue
                        val element = otherBuckets[(index shl 3) + i]
                        insertUnchecked(element)
                    }

                    if (bitCount != 8) break
                }

                if (index == size) break
                index++
            }
        }
    }

    /**
     * Probes the same way as findInsertIndex. Returns false once a window with an empty byte holds
     * no equal element; otherwise removes the match through removeAt and returns true.
     */
    fun removeItem(obj: Any?): Boolean {
        val objHash = obj.hashCode()
        val objR = objHash * -862048943
        val shl = objR shl 16 xor (objR)
        var entryIndex = shl ushr 7
        val h1 = shl and 127
        val theValue = h1.toLong() * 72340172838076673L
        var step = 0

        while (true) {
            val iterIndex = entryIndex and this.c
            val iterShift = (iterIndex and 7) shl 3
            val iterGroup = iterIndex shr 3
            val iterWord = (a[iterGroup + 1] shl (64 - iterShift) and (-iterShift.toLong() shr 63)) or (a[iterGroup] ushr iterShift)
            val matchBits = iterWord xor theValue
            var candidates = (matchBits.inv() and (matchBits - 72340172838076673L)) and -9187201950435737472L
            while (true) {
                val removeIndex = if (candidates != 0L) {
                    val bytePosition = candidates.countTrailingZeroBits() shr 3
                    val slot = (bytePosition + entryIndex) and this.c
                    if (b[slot] == obj) {
                        slot
                    } else {
                        candidates = candidates and (candidates - 1L)
                        continue
                    }
                } else {
                    val emptyBits = ((iterWord.inv() shl 6) and iterWord) and -9187201950435737472L
                    if (emptyBits == 0L) {
                        step += 8
                        entryIndex = (entryIndex + step) and this.c
                        break
                    } else {
                        -1
                    }
                }

                val wasRemoved = removeIndex >= 0
                if (wasRemoved) {
                    removeAt(removeIndex)
                }
                return wasRemoved
            }
        }
    }

    /**
     * Marks the slot deleted rather than empty, so lookups, which stop only at empty bytes, still
     * reach elements placed beyond it. capacityRemaining stays as it is until a rehash or resize
     * reclaims the slot.
     */
    fun removeAt(index: Int) {
        this.d--

        val metadata = a
        val capacity = this.c
        val group = index shr 3
        val shift = (index and 7) shl 3
        // mark the slot as deleted
        val value = (metadata[group] and (255L shl shift).inv()) or (254L shl shift)

        metadata[group] = value
        metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = value

        b[index] = null
    }
}
