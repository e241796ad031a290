/*
 * a() builds the indication from interactionSource, enabled, width and a wc2 made from this
 * factory. equals compares enabled, color and width, with width checked through gm2.a. hashCode
 * combines the same three values, starting from enabled.
 */
package app.core

class ThemedIndicationFactory(
    private val enabled: Boolean,
    private val width: Float,
    private val color: Long
) : gy3 {
    override fun a(interactionSource: o24): ec2 {
        val colorProducer = wc2(this, 1)
        return androidx.compose.material.e0(interactionSource, enabled, width, colorProducer)
    }

    /**
     * Equal factories must hash alike, so a field added here needs adding to hashCode as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedIndicationFactory) return false

        if (enabled != other.enabled) return false
        if (!gm2.a(width, other.width)) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + width.hashCode()
        // 961 = 31 * 31: the slot between width and color always hashes to 0
        result = 961 * result + color.hashCode()
        return result
    }
}
