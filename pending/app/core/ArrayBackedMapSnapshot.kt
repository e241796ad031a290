/*
 * Persistent map iterator built from a map builder and its node array.
 */
package app.core

class ArrayBackedMapSnapshot<K, V>(builder: PersistentHashMapBuilder<K, V>, nodes: Array<MapNode<K, V>>) : PersistentMapIterator<K, V, K>(builder, nodes)
