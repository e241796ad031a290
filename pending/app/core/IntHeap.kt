/*
 * Keeps ints as a max-heap inside a MutableIntList, with index 0 always holding the largest.
 * insert appends and sifts the value up. takeMax swaps the last element into the root and sifts it
 * down, repeating while the root still equals the old maximum.
 */
package app.core

object IntHeap {
    fun insert(value: Int, set: MutableIntList) {
        // Duplicates are checked only against the root and the last slot, so a value equal to an
        // inner element is still added.
        if (set.size == 0 || (set[0] != value && set[set.size - 1] != value)) {
            var pos = set.size
            set.add(value)
            while (pos > 0) {
                // Parent index, same as "(pos - 1)/2".
                val parent = ((pos + 1) ushr 1) - 1
                val e = set[parent]
                // Sifting stops once the parent is at least as large. Example: inserting 12 into
                // [9,4] moves 9 to index 2 and puts 12 at index 0, giving [12,4,9].
                if (value <= e) break
                set[pos] = e
                pos = parent
            }
            set[pos] = value
        }
    }

    /**
     * Removes every copy of the largest value and returns it.
     * Classic heapify algorithm for heap backed by array.
     */
    fun takeMax(set: MutableIntList): Int {
        if (set.size > 0) {
        } else {
            androidx.compose.runtime.g.c("Set is empty")
        }

        val max = set[0]
        // Looping drains every copy of the maximum. Example: [5,5,3] becomes [5,3] after one pass
        // and [3] after the next; the root 3 no longer matches, and 5 is returned.
        while (set.size != 0 && set[0] == max) {
            val last = set.last()
            set[0] = last
            set.removeAt(set.size - 1)

            var i = 0
            val size = set.size
            // Only indices below size/2 have a left child, so l is always in range inside this
            // loop.
            val halfSize = size ushr 1
            while (i < halfSize) {
                val value = set[i]
                var swapWith = i
                var swapWithValue = value
                val l = (i + 1) * 2 - 1
                val lValue = set[l]
                val r = l + 1
                val rValue = if (r < size) set[r] else null
                if (rValue != null) {
                    // The larger child is chosen, with the left child on a tie, and a swap happens
                    // only if that child is strictly greater than the sifted value.
                    if (rValue > lValue) {
                        if (rValue > value) {
                            swapWith = r
                            swapWithValue = rValue
                        }
                    } else {
                        if (lValue > value) {
                            swapWith = l
                            swapWithValue = lValue
                        }
                    }
                } else {
                    if (lValue > value) {
                        swapWith = l
                        swapWithValue = lValue
                    }
                }

                if (swapWith != i) {
                    set[i] = swapWithValue
                    set[swapWith] = value
                    i = swapWith
                } else {
                    break
                }
            }
        }
        return max
    }
}
