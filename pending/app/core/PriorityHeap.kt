package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * The priority heap is a thread-unsafe MinHeap (smaller element is taken first) data structure
 * with O(log(N)) addition/removal time.
 * This MinHeap doesn't allow null elements and allows duplicates.
 */
internal open class PriorityHeap {
    /**
     * Null until the first add allocates it.
     */
    private var heap: Array<HeapNode?>? = null

    // Number of elements, read and written through SIZE_UPDATER
    @Volatile
    private var `_size$volatile` = 0

    /**
     * Adds [object] to the heap and restores the heap order.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(`object`: HeapNode) {
        // Fails with ClassCastException unless this instance is a TaskHeap; links the node back to
        // this heap.
        `object`.setHeap(this as TaskHeap)
        var currentHeap = heap
        if (currentHeap == null) {
            // Set the initial capacity
            currentHeap = arrayOfNulls(4)
            heap = currentHeap
        } else if (SIZE_UPDATER[this] >= currentHeap.size) {
            // Double the capacity
            currentHeap = currentHeap.copyOf(SIZE_UPDATER[this] * 2)
            heap = currentHeap
        }
        val position = SIZE_UPDATER[this]
        SIZE_UPDATER[this] = position + 1

        currentHeap!![position] = `object`

        // Save the current index on the node
        `object`.index = position
        siftUp(position)
    }

    /**
     * Requires index below the size. The last element fills the hole and is then sifted up or
     * down. Example: size 5, removing 1 swaps slots 1 and 4, leaving size 4.
     */
    fun removeAt(index: Int): HeapNode {
        val h = heap!!
        SIZE_UPDATER[this] = SIZE_UPDATER[this] - 1

        if (index < SIZE_UPDATER[this]) {
            swap(index, SIZE_UPDATER[this])
            // k parent can be calculated by: floor((k - 1) / 2)
            val parent = (index - 1) / 2
            // Move up if the node is not the root and is smaller than its parent
            if (index > 0 && h[index]!! < h[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                var current = index
                // k left child can be calculated by: 2k + 1
                while (current * 2 + 1 < SIZE_UPDATER[this]) {
                    var smallChildIndex = current * 2 + 1
                    // k right child can be calculated by: 2k + 2
                    if ((
                            current * 2 + 2 < SIZE_UPDATER[this]
                            ) &&
                        h[current * 2 + 2]!! < h[current * 2 + 1]!!
                    ) {
                        smallChildIndex = current * 2 + 2
                    }
                    if (h[current]!! > h[smallChildIndex]!!) {
                        swap(current, smallChildIndex)
                        current = smallChildIndex
                    } else {
                        break
                    }
                }
            }
        }

        // After the decrement, this slot holds the removed node, either moved there by the swap or
        // already last.
        val result = h[SIZE_UPDATER[this]]!!
        result.setHeap(null)
        // -1 marks the node as no longer in any heap.
        result.index = -1
        h[SIZE_UPDATER[this]] = null

        return result
    }

    fun siftUp(index: Int) {
        var current = index
        // Stops at the root or at a parent that is not greater, so equal elements never swap.
        while (current > 0 && heap!![(current - 1) / 2]!! > heap!![current]!!) {
            swap(current, (current - 1) / 2)
            current = (current - 1) / 2
        }
    }

    /**
     * Keeps every node's index equal to its array slot; removeAt relies on this.
     */
    fun swap(a: Int, b: Int) {
        val tmp = heap!![b]
        heap!![b] = heap!![a]
        heap!![a] = tmp
        tmp!!.index = a
        heap!![b]!!.index = b
    }

    internal companion object {
        /**
         * The name string must match the backing field exactly, or the class fails to initialise.
         */
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<PriorityHeap?> =
            AtomicIntegerFieldUpdater.newUpdater<PriorityHeap?>(
                PriorityHeap::class.java,
                "_size\$volatile",
            )
    }
}
