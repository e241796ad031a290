/*
 * A TransitionSpec wrapping a JsonHolder and compared by that holder. EMPTY wraps a holder built
 * on a zero-length char array.
 */
package app.core

public class TransitionState(public val json: JsonHolder) : TransitionSpec {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rejects subclasses, which an is check would accept.
        if (other?.javaClass != TransitionState::class.java) return false

        other as TransitionState

        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }

    companion object {
        public val EMPTY = TransitionState(JsonHolder(CharArray(0)))
    }
}
