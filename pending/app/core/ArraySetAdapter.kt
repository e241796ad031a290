/*
 * Exposes an ObjectHashSet as a MutableSet. Single-element calls go straight to the delegate, and
 * removeAll repeats the delegate's probe inline over its metadata array. Each bulk method compares
 * the delegate's size before and after, so it returns true only when the element count changed.
 */
package app.core

class ArraySetAdapter(val delegate: ObjectHashSet) : ObjectHashSetWrapper(delegate), MutableSet<Any?> {
	override fun add(element: Any?): Boolean {
		return delegate.addItem(element)
	}

	override fun addAll(elements: Collection<Any?>): Boolean {
		val size = delegate.size
		elements.forEach { delegate.insertUnchecked(it) }
		return size != delegate.size
	}

	override fun clear() {
		delegate.clearAll()
	}

	override fun iterator(): MutableIterator<Any?> {
		return ObjectHashSetIterator(delegate)
	}

	override fun remove(element: Any?): Boolean {
		return delegate.removeItem(element)
	}

	override fun removeAll(elements: Collection<Any?>): Boolean {
		val size = delegate.size
		elementLoop@ for (element in elements) {
			// Open-addressing probe over the metadata, one group of 8 slots at a time
			val hash = (element?.hashCode() ?: 0) * -862048943
			val spread = hash xor (hash shl 16)
			val hashTag = spread and 0x7f
			val mask = delegate.capacity
			var probeOffset = (spread ushr 7) and mask
			var probeStep = 0
			while (true) {
				val metadata = delegate.metadata
				val groupIndex = probeOffset shr 3
				val shift = (probeOffset and 7) shl 3
				// Joins the 8 metadata bytes that start at probeOffset, which may span two longs.
				// For probeOffset 10, groupIndex is 1 and shift is 16, so bytes 10 to 17 are read.
				// When shift is 0, the sign mask drops the second long entirely.
				val group = ((-shift.toLong() shr 63) and (metadata[groupIndex + 1] shl (64 - shift))) or
					(metadata[groupIndex] ushr shift)
				val matched = (hashTag * 0x0101010101010101L) xor group
				// Bytes equal to the tag become zero after the xor, and this sets their high bit.
				// A flagged byte is only a candidate, so its value is still compared.
				var matches = matched.inv() and (matched - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
				while (matches != 0L) {
					val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
					if (delegate.values[index] == element) {
						delegate.removeValueAt(index)
						continue@elementLoop
					}
					matches = matches and (matches - 1L)
				}
				// An empty slot in the group ends the probe: the element is absent
				if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) continue@elementLoop
				probeStep += 8
				probeOffset = (probeOffset + probeStep) and mask
			}
		}
		return size != delegate.size
	}

	override fun retainAll(elements: Collection<Any?>): Boolean {
		val values = delegate.values
		val size = delegate.size
		val metadata = delegate.metadata
		val lastIndex = metadata.size - 2
		if (lastIndex >= 0) {
			var i = 0
			while (true) {
				var slots = metadata[i]
				// Groups whose slots are all empty are skipped
				if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
					// A group has 8 slots, except the group at lastIndex, which has 7 because the
					// inverted difference there is -1. The loop ends after that shorter group.
					val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
					for (j in 0 until slotCount) {
						// A byte below 128 has its high bit clear, which marks an occupied slot.
						// The local slots value was read before any removal, so removals do not
						// change this scan.
						if ((slots and 0xffL) < 128L) {
							val index = (i shl 3) + j
							if (values[index] !in elements) {
								delegate.removeValueAt(index)
							}
						}
						slots = slots shr 8
					}
					if (slotCount != 8) break
				}
				if (i == lastIndex) break
				i++
			}
		}
		return size != delegate.size
	}
}
