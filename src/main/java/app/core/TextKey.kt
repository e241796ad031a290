/*
 * Carries five strings, but toString, equality and the hash code use only first, so keys that
 * differ elsewhere compare equal.
 */
package app.core

class TextKey(val first: String, val second: String, val third: String, val fourth: String, val fifth: String) {
    override fun toString(): String {
        return first
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is TextKey && other.first == first)
    }

    override fun hashCode(): Int {
        return first.hashCode()
    }
}
