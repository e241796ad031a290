/*
 * Entry-set view over persistentMap. Size and clear go to the map, iteration uses MapView2, and
 * add always throws.
 */
package app.core

class MapEntrySet<K, V>(@JvmField val persistentMap: s57<K, V>) :
    AbstractPersistentSet1<Map.Entry<K, V>>() {

    override fun iterator(): MutableIterator<Map.Entry<K, V>> = MapView2(persistentMap)

    override val size: Int get() = persistentMap.size

    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        persistentMap.clear()
    }
}
