/*
 * A TextElement wrapping a string, with equality and hash code based only on that string's value.
 */
package app.core

class TextString(val value: String) : TextElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextString) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Text(value=$value)"
    }
}
