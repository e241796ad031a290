/*
 * Exposes the keys of a PersistentHashMapBuilder as a mutable set view. Size, lookup, removal and
 * clearing go straight to the builder, so changes show in both.
 */
package app.core

class MapKeySet2<K, V>(
    val backingMap: PersistentHashMapBuilder<K, V>
) : AbstractMutableSet<K>() {

    override val size: Int get() = backingMap.size

    override fun contains(element: K): Boolean =
        backingMap.containsKey(element)

    /**
     * A key alone has no value to store, so adding through this view always throws.
     */
    override fun add(element: K): Boolean =
        throw UnsupportedOperationException()

    override fun remove(element: K): Boolean {
        // Checks first so the result tells whether a key was actually removed.
        if (backingMap.containsKey(element)) {
            backingMap.remove(element)
            return true
        }
        return false
    }

    override fun clear() = backingMap.clear()

    override fun iterator(): MutableIterator<K> =
        ArrayBackedMapSnapshot(backingMap, Array<SegmentNodeBase<K, V>>(8) { SegmentNode<K, V>() })
}
