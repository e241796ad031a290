/*
 * Presents the values of a persistent hash map builder as a live collection: reads and clear go
 * straight to the builder, and adds are refused.
 */
package app.core

internal class MapValuesCollection<K, V>(
    private val map: PersistentHashMapBuilder<K, V>
) : AbstractMutableCollection<V>() {
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    /**
     * Each call starts a fresh iterator with eight empty node slots over the builder.
     */
    override fun iterator(): MutableIterator<V> {
        return MapValuesIterator(
            map = map,
            iterators = Array(8) { MapNodeImpl() }
        )

    }

    /**
     * This is a linear scan through the builder's values rather than a key lookup.
     */
    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override val size: Int
        get() = map.size
}
