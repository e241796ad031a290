/*
 * Read-only map over a TrieNode hash trie, with the size stored beside the root rather than
 * counted. put returns a map built on the node that the insert yields.
 */
package app.core

internal open class PersistentHashMap2<K, out V>(
    private val node: TrieNode<K, V>,
    override val size: Int
) : AbstractMap<K, V>() {

    fun put(key: K, value: StoredValue): PersistentHashMap2<K, V> {
        // A null key hashes to 0; a null result returns this same map, and otherwise size moves by
        // sizeDelta, so 3 plus 1 gives 4.
        val result = node.mutablePut(key, key.hashCode(), 0, value) ?: return this
        return PersistentHashMap2(result.node, size + result.sizeDelta)
    }

    override fun containsKey(key: K): Boolean {
        return node.containsKey(key.hashCode(), 0, key)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun get(key: K): V? {
        return node.get(key.hashCode(), 0, key) as V?
    }

    /**
     * Each access builds a fresh view object over this map.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = MapEntrySet(this)

    override val keys: Set<K>
        get() = MapKeySet(this)

    override val values: Collection<V>
        get() = MapValuesView(this)

    companion object {
        val EMPTY = PersistentHashMap2<Any?, Any?>(TrieNode.EMPTY, 0)
    }
}
