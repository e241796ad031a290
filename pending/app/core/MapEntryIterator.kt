/*
 * Walks a flat key-value buffer in pairs, advancing index by 2 and returning each pair as a
 * HashMapEntry for map.
 */
package app.core

class MapEntryIterator<K, V>(@JvmField val map: MapView2) : MapNode() {
    override fun next(): Any? {
        val index = this.index
        this.index = index + 2
        val keysAndValues = this.buffer
        return HashMapEntry(map, keysAndValues[index], keysAndValues[index + 1])
    }
}
