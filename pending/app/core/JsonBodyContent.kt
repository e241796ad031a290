/*
 * Wraps a body as the string taken from its toString once at construction, returned by a() and
 * compared together with pretty; descriptor stays null and takes no part in equality or hashing.
 */
package app.core

internal class JsonBodyContent(body: Any, pretty: Boolean) : kotlinx.serialization.json.f() {
    val pretty: Boolean = pretty
    val descriptor: TypeDescriptor? = null
    val content: String = body.toString()

    override fun a(): String = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonBodyContent) return false
        if (pretty != other.pretty) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pretty.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        // With pretty set, the content is written through StringQuoting.appendQuoted instead of
        // being returned as is.
        return if (pretty)
            StringBuilder().also { StringQuoting.appendQuoted(it, content) }.toString()
        else
            content
    }
}
