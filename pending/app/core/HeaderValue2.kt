/*
 * A header value with parameters. getParameter looks up a parameter by name, and toString renders
 * the header text form.
 */
package app.core

abstract class HeaderValue2 constructor(
    val content: String,
    val parameters: List<HeaderValueParam>
) {

    /**
     * Matches names case-insensitively and returns the first match, or null when no parameter
     * matches or the list is empty.
     */
    fun getParameter(name: String): String? {
        for (i in 0..parameters.lastIndex) {
            val param = parameters[i]
            if (param.name.equals(name, true)) return param.value
        }

        return null
    }

    final override fun toString(): String {
        // The capacity adds three characters per parameter for "; " and "=". Quoting can exceed
        // this estimate, and the builder then grows. For example, "text/html" with charset=utf-8
        // becomes "text/html; charset=utf-8".
        return if (parameters.isEmpty()) content else buildString(content.length + parameters.sumOf { it.name.length + it.value.length + 3 }) {
            append(content)
            for (i in 0..parameters.lastIndex) {
                val param = parameters[i]

                append("; ")
                append(param.name)
                append("=")
                val stringValue = param.value
                // Values that needsQuoting flags are written through quote(), and all other values
                // are appended as they are.
                if (stringValue.needsQuoting()) {
                    append(stringValue.quote())
                } else {
                    append(stringValue)
                }
            }
        }
    }
}
