/*
 * A composite key of two values compared with ==, whose hash combines them with a factor of 31.
 */
package app.core

internal class JoinedKey(
    left: Int?,
    val right: Any?
) {
    /**
     * This is stored as Any? even though the constructor accepts only an Int?.
     */
    val left: Any? = left

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false

        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        // An enum contributes its ordinal rather than hashCode, which keeps the hash stable
        // between runs. A null value contributes 0.
        var result = left?.let {
            when (it) {
                is Enum<*> -> it.ordinal
                else -> it.hashCode()
            }
        } ?: 0
        // For example, left 2 and right null give 31*2+0 = 62.
        result = 31 * result + (right?.let {
            when (it) {
                is Enum<*> -> it.ordinal
                else -> it.hashCode()
            }
        } ?: 0)
        return result
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
