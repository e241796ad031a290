/*
 * Presents the keys of a PersistentHashMap as a read-only set, answering membership and size
 * straight from the map.
 */
package app.core

class MapKeySet<K, V>(
    val map: PersistentHashMap<K, V>
) : AbstractSet<K>() {
    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override val size: Int get() = map.size

    override fun iterator(): Iterator<K> {
        val nodes = Array<MapNode<K, V>>(8) { SegmentNode() }
        return KeyedStack(map.root, nodes)
    }
}
