/*
 * Mutable Int holder whose @JvmField exposes value as a plain field, with toString showing the
 * hash in hex.
 */
package app.core

class MutableInt(
    @JvmField
    var value: Int
) {
    override fun toString(): String {
        return "IntRef(element = $value)@${hashCode().toString(16)}"
    }
}
