/*
 * Specializes HashTrieBaseIterator, passing the key type as its third type argument.
 */
package app.core

internal class KeyedStack<K: Any, V>(root: HashTrieNode<K, V>, level: Array<MapNode<K, V>?>)
    : HashTrieBaseIterator<K, V, K>(root, level)
