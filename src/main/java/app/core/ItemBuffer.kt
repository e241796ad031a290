/*
 * Holds a late-set array of items, and EMPTY is one shared instance backed by an empty array.
 */
package app.core

public class ItemBuffer<T> {
    @PublishedApi
    internal lateinit var items: Array<T>

    companion object {
        public val EMPTY: ItemBuffer<Any> = ItemBuffer<Any>().also { it.items = emptyArray() }
    }
}
