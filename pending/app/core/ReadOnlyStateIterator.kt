/*
 * Iterator set up over a list and a start index. It has a position counter starting at zero and a
 * size read once from list.h at construction.
 */
package app.core

private class ReadOnlyStateIterator(
    private val list: androidx.compose.runtime.i0,
    private val index: Int,
    predicate: IteratorPredicate,
    getList: AbstractBase,
) : Iterator<Any?> {
    private var current: Int = 0
    private val size: Int = list.h

    override fun hasNext(): Boolean = throw NullPointerException()

    override fun next(): Any? = throw NullPointerException()
}
