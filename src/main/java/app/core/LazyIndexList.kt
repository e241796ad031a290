/*
 * Read-only list of fixed size that computes each element on access through get.
 */
package app.core

internal class LazyIndexList(override val size: Int, val get: (index: Int) -> Any?) :
    AbstractList<Any?>() {
    override fun get(index: Int): Any? = get.invoke(index)
}
