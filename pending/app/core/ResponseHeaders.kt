/*
 * Header map whose text form prints its entries after "Headers".
 */
package app.core

class ResponseHeaders(values: Map<String, List<String>>) : StringValuesMap(values), Headers {
    override fun toString(): String = "Headers ${entries()}"
}
