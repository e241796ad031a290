/*
 * A List whose subList returns views that can be sliced again. Each SubListView keeps the root
 * source and an absolute offset. Nested slicing adds offsets onto that same source, so lookups
 * cost one index step however deep the slicing goes.
 */
package app.core

import kotlin.collections.AbstractList

interface SliceableList<E> : List<E> {
    override fun subList(fromIndex: Int, toIndex: Int): SliceableList<E> =
        SubListView(this, fromIndex, toIndex)

    /**
     * View over a range of a [SliceableList]. [subList] slices the underlying list directly
     * instead of wrapping this view.
     */
    class SubListView<T>(
        val source: SliceableList<T>,
        val offset: Int,
        end: Int,
    ) : AbstractList<T>(), SliceableList<T> {
        val length: Int

        init {
            IndexChecks.checkRange(offset, end, source.size)
            length = end - offset
        }

        override val size: Int
            get() = length

        override fun get(index: Int): T {
            IndexChecks.checkIndex(index, length)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): SliceableList<T> {
            IndexChecks.checkRange(fromIndex, toIndex, length)
            // Offsets compose against the root. For example, a view with offset 2 sliced with (1,
            // 3) gives offset 3 and end 5 on the source, with length 2.
            return SubListView(source, offset + fromIndex, offset + toIndex)
        }
    }
}
