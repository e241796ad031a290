/*
 * Holds a ripple Color and an optional RippleAlpha, with equality, hashing and text built from
 * exactly those two fields.
 */
package app.core

class RippleConfiguration(
        val color: Color = Color.Default,
        val rippleAlpha: RippleAlpha? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // A null rippleAlpha adds 0, so the hash is then 31 times the color's hash.
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
}
