/*
 * Singleton parameter map with no names or entries; every value lookup returns null, and it equals
 * any ParameterMap whose isEmpty returns true.
 */
package app.core

internal object EmptyParameters : ParameterMap {
    override fun names(): Set<String> = emptySet()
    override fun isEmpty(): Boolean = true

    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun isValid(): Boolean = true
    override fun getValues(name: String): List<String>? = null
    override fun forEach(body: (String, List<String>) -> Unit) {
        // Hands itself to ValuesIteration, so iteration follows the same path as other maps.
        ValuesIteration.forEach(this, body)
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterMap && other.isEmpty()

    override fun toString(): String = "Parameters ${names().toString()}"
}
