/*
 * Exposes the keys of a q57 map as a read-only set: contains and size query the map directly, and
 * iteration walks the map together with node.
 */
package app.core

/** Persistent set backed by a persistent hash map. */
class PersistentSet<E> internal constructor(
    val node: Any,
    val ownership: Any,
    val map: q57,
) : l67<E>, AbstractSet<E>() {

    override operator fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> {
        return k67(map, node)
    }

    companion object {
        val EMPTY = PersistentSet<Nothing>(ou2.a, ou2.a, q57.c)
    }
}
