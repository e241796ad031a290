/*
 * Text resource holding a plural string id, a count and format arguments, compared by value.
 */
package app.core

import kotlin.collections.asList

public class PluralStringResource(
    public val textResourceId: Int,
    public val count: Int,
    vararg args: Any,
) : TextResource {
    /**
     * Stored as a List so equality and hashing compare the arguments element by element rather
     * than by array identity.
     */
    public val args: List<Any> = args.asList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluralStringResource) return false

        if (textResourceId != other.textResourceId) return false
        if (count != other.count) return false
        if (args != other.args) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 scheme. For example, id 1 and count 2 give 33 × 31 = 1023 plus
     * the args hash.
     */
    override fun hashCode(): Int {
        var result = textResourceId
        result = 31 * result + count
        result = 31 * result + args.hashCode()
        return result
    }

    override fun toString(): String {
        return "PluralStringResource(textResourceId=$textResourceId, count=$count, args=$args)"
    }
}
