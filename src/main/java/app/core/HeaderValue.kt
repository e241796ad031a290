/*
 * Header value with parameters, exposing a quality factor q read from those parameters.
 */
package app.core

public class HeaderValue(value: String, params: List<HeaderValueParam>) {

    /**
     * Gets the header value
     */
    public val value: String = value

    /**
     * Gets a list of parameters for the header value
     */
    public val params: List<HeaderValueParam> = params

    public constructor(value: String) : this(value, emptyList())

    /**
     * Uses the first q parameter: q=0.5 gives 0.5, while a missing, unparsable or out-of-range
     * value such as q=2 gives 1.0.
     */
    public val q: Double = params.firstOrNull { it.name == "q" }?.value?.toDoubleOrNull()
        ?.takeIf { it in 0.0..1.0 } ?: 1.0

    override fun equals(other: Any?): Boolean =
        other is HeaderValue && other.value == value && other.params == params

    override fun hashCode(): Int = value.hashCode() * 31 + params.hashCode()

    override fun toString(): String = "HeaderValue(value=$value, params=$params)"
}
