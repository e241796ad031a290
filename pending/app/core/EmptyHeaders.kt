/*
 * A shared header set with no content. Every lookup returns null or an empty set, and forEach
 * hands itself to HeaderValuesSupport.forEachEntry.
 */
package app.core

import kotlin.collections.emptySet

/** An immutable set of HTTP headers with no content. */
object EmptyHeaders : HeaderValues {
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()

    override fun isCaseInsensitive(): Boolean = true

    override fun getAll(name: String): List<String>? = null

    override fun forEach(body: (String, List<String>) -> Unit) {
        HeaderValuesSupport.forEachEntry(this, body)
    }

    /**
     * get still calls getAll, but returns null for any name.
     */
    override fun get(name: String): String? {
        getAll(name)
        return null
    }

    override fun names(): Set<String> = emptySet()

    override fun toString() = "Headers ${emptySet<String>()}"
}
