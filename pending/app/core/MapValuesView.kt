package app.core

import kotlin.collections.AbstractCollection

class MapValuesView<K, V>(val map: PersistentHashMap<K, V>) : AbstractCollection<V>() {
    /**
     * Size and membership are read from the map on each call, not cached.
     */
    override fun contains(element: V): Boolean = map.containsValue(element)

    override val size: Int get() = map.size

    // One trie level iterator per possible depth of the trie.
    override fun iterator(): Iterator<V> =
        TrieNodeIterator(map.root, Array<TrieNodeBaseIterator<K, V, V>>(8) { TrieNodeValuesIterator<K, V>() })
}
