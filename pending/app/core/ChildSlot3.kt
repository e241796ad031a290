/*
 * Wraps an optional child; equality and hash follow the child alone, a null child hashes to 0, and
 * toString prints the name ChildSlot.
 */
package app.core

public class ChildSlot3(
    val child: CreatedEvent?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildSlot3) return false
        if (child != other.child) return false
        return true
    }

    override fun hashCode(): Int {
        return child?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ChildSlot(child=$child)"
    }
}
