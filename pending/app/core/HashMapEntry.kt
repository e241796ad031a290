package app.core

import java.util.NoSuchElementException

/**
 * A [MutableMap.MutableEntry] implementation for [MapView2] that supports modification during iteration.
 *
 * The implementation handles the underlying map's modCount to maintain a consistent state
 * during iteration.
 *
 * @param K The type of the keys in the map
 * @param V The type of the values in the map
 * @property owner The [MapView2] instance this entry belongs to
 * @constructor Creates a new [HashMapEntry] with the specified key and value
 */
internal class HashMapEntry<K, V>(
    private val owner: MapView2,
    key: K,
    value: V,
): SimpleEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    /**
     * Kept here so value reflects writes made through setValue.
     */
    private var entryValue: V = value

    override val value: V
        get() = entryValue

    /**
     * Updates the value of this entry while maintaining iteration consistency.
     *
     * The implementation:
     * 1. Saves the new value in this entry
     * 2. If the entry still exists in the map being iterated:
     *    - Updates the value in the map
     *    - Re-seeks the iterator to its next key if it has one
     *    - Adjusts the iterator's expected modification count to prevent ConcurrentModificationException
     * 3. Returns the previous value
     *
     * @param newValue The new value to associate with this entry's key
     * @return The previous value associated with this entry's key
     */
    override fun setValue(newValue: V): V {
        val oldValue: V = entryValue
        entryValue = newValue

        // Needs owner.iterator to be set. A null iterator throws here.
        val updatingMap = owner.iterator!!.map
        val updatingEntryKey = key
        // If the key was already removed, only this entry changes and the map is left untouched.
        if (updatingMap.containsKey(updatingEntryKey)) {
            val iterator = owner.iterator
            val hasNext = iterator!!.hasNextFlag
            if (hasNext) {
                if (hasNext) {
                    // The next key is read before the write. Afterwards the iterator's path is
                    // rebuilt from the current root by seeking that key. A null key hashes to 0.
                    val nextKey = iterator.nodes[iterator.index]!!.keys[iterator.nodes[iterator.index]!!.index]
                    updatingMap[updatingEntryKey] = newValue
                    iterator.seekPath(
                        key = nextKey,
                        hash = (nextKey?.hashCode() ?: 0),
                        node = updatingMap.rootNode!!,
                        shift = 0,
                    )
                } else {
                    throw NoSuchElementException()
                }
            } else updatingMap[updatingEntryKey] = newValue

            // This entry's own write must not make the ongoing iteration fail with
            // ConcurrentModificationException.
            iterator.expectedModCount = updatingMap.modCount
        }
        return oldValue
    }
}
