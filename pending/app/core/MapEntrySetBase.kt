/*
 * Base for entry sets that answer membership and removal from the builder map of
 * PersistentMapBuilderEntries, which every subclass must be for the cast to succeed.
 */
package app.core

abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    // Entries are looked up in the backing builder map.
    final override fun contains(element: E): Boolean {
        if ((element as? Any?) !is Map.Entry<*, *>) return false
        @Suppress("UNCHECKED_CAST")
        val builder = (this as PersistentMapBuilderEntries<K, V>).builder
        val value = builder.get(element.key)
        if (value != null) return value == element.value
        // A null lookup may mean a key mapped to null, so for an entry (k, null) the presence of
        // the key decides the result.
        return element.value == null && builder.containsKey(element.key)
    }

    final override fun remove(element: E): Boolean {
        if ((element as? Any?) !is Map.Entry<*, *>) return false
        @Suppress("UNCHECKED_CAST")
        val builder = (this as PersistentMapBuilderEntries<K, V>).builder
        return builder.remove(element.key, element.value)
    }
}
