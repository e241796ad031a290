/*
 * Serves StringListValues over a name-to-list map that is filled once from the constructor
 * argument. get returns the first value, getAll returns the whole list, and names and entries are
 * returned as unmodifiable views. caseInsensitive is always true.
 */
package app.core

import java.util.Collections

abstract class StringValuesMap(values: Map<String, List<String>>) : StringListValues {

    val caseInsensitive: Boolean = true
    val values: MutableMap<String, MutableList<String>> = io.ktor.util.b()

    init {
        // Each input list is copied into a new ArrayList, so later changes to the caller's lists
        // do not show here.
        values.forEach { (name, elements) ->
            val size = elements.size
            val list = ArrayList<String>(size)
            for (i in 0 until size) {
                list.add(elements[i])
            }
            this.values[name] = list
        }
    }

    override fun getAll(name: String): kotlin.collections.List<String>? = values[name]

    override fun getCaseInsensitiveName(): kotlin.Boolean = caseInsensitive

    /**
     * Returns null both for a missing name and for a name whose list is empty.
     */
    override fun get(name: String): kotlin.String? = values[name]?.firstOrNull()

    override fun names(): kotlin.collections.Set<String> = Collections.unmodifiableSet(values.keys)

    override fun entries(): kotlin.collections.Set<kotlin.collections.Map.Entry<kotlin.String, kotlin.collections.List<kotlin.String>>> =
        Collections.unmodifiableSet(values.entries)

    override fun isEmpty(): kotlin.Boolean = values.isEmpty()

    override fun forEachValue(body: (String, List<String>) -> Unit) {
        values.forEach { (name, list) -> body(name, list) }
    }

    /**
     * Any StringListValues with the same case flag and equal entries counts as equal, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is StringListValues) return false

        if (caseInsensitive != other.getCaseInsensitiveName()) return false
        return entries() == other.entries()
    }

    override fun hashCode(): kotlin.Int {
        var result = 31 * caseInsensitive.hashCode()
        result = 31 * result + entries().hashCode()
        return result
    }
}
