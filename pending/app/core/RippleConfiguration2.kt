package app.core

/**
 * Both properties are fixed at construction, so every instance compares equal and hashes alike.
 */
internal class RippleConfiguration2 {
    /** The color (and alpha) to be used for the ripple. */
    val color: wy0 = wy0.i

    /** Configuration of alpha of ripple for each interaction. */
    val rippleAlpha: g48? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration2) return false

        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // A null alpha contributes 0 to the hash.
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
    }
}
