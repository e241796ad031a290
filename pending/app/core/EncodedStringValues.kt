/*
 * Presents a decoded view over another UrlParametersBuilder that holds URL-encoded text. Names,
 * and values on append, are encoded before being handed down, and names and values read back are
 * decoded. All state lives in the wrapped builder, so clear and isEmpty delegate.
 */
package app.core

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

class EncodedStringValues(private val encodedParametersBuilder: UrlParametersBuilder) : UrlParametersBuilder {

    override val isEncoded = encodedParametersBuilder.isEncoded

    override fun getEntries(): Set<Map.Entry<String, List<String>>> {
        val entries = decodedParameters(encodedParametersBuilder).getEntries()
        return entries
    }

    override fun getValues(name: String): List<String>? {
        val key = name.encodeURLParameter(false)
        return encodedParametersBuilder.getValues(key)?.map { m -> m.decodeURLQueryComponent(plusIsSpace = true) }
    }

    /**
     * Encoding the name exactly as append does is what lets the lookup match stored keys.
     */
    override fun contains(name: String): Boolean {
        val lowercase = name.encodeURLParameter(false)
        return encodedParametersBuilder.contains(lowercase)
    }

    override fun clear() {
        encodedParametersBuilder.clear()
    }

    /**
     * Names are encoded with spaces as %20 and values with spaces as '+'. For example, append("a
     * b", "c d") stores "a%20b" with "c+d", and getValues("a b") returns "c d".
     */
    override fun append(name: String, value: String) {
        val key = name.encodeURLParameter(false)
        val value1 = value.encodeURLParameter(true)
        encodedParametersBuilder.append(key, value1)
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        val key = name.encodeURLParameter(false)
        encodedParametersBuilder.appendAll(key, values.map { it.encodeURLParameter(true) })
    }

    override fun isEmpty() = encodedParametersBuilder.isEmpty()

    /**
     * Uses the default plusIsSpace of false, so a '+' in a stored name is not turned into a space,
     * unlike values in getValues.
     */
    override fun names(): Set<String> = encodedParametersBuilder.names().map { it.decodeURLQueryComponent() }.toSet()

}
