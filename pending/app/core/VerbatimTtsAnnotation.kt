/*
 * TTS annotation carrying verbatim text, compared, hashed and printed by that text alone.
 */
package app.core

public class VerbatimTtsAnnotation(
    public val verbatim: String
): TtsAnnotation() {
    override fun equals(other: Any?): Boolean {
        // Two instances with the same string are equal even when they are different objects.
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false

        if (verbatim != other.verbatim) return false

        return true
    }

    override fun hashCode(): Int = verbatim.hashCode()

    override fun toString(): String =
        "VerbatimTtsAnnotation(verbatim=$verbatim)"
}
