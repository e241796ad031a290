/*
 * Composes two transforms: applyTo and applyReverse each run first, then second, on the same
 * target, and the bounds merge both sides. equals compares first, second and bounds, and hashCode
 * mixes the same three.
 */
package app.core

/**
 * A transform that applies one transform after another.
 */
class ChainedTransform(
    val first: ChainableTransform,
    second: BaseTransform
) : ChainableTransform {

    val second: ChainableTransform = second

    /**
     * When second has bounds they are combined with first's bounds, which may be null; otherwise
     * first's bounds are returned unchanged.
     */
    override val bounds: BoundsSpec?
        get() = second.bounds.let { if (it != null) it.combine(first.bounds) else first.bounds }

    override fun applyTo(target: ApplyTarget) {
        first.applyTo(target)
        second.applyTo(target)
    }

    override fun applyReverse(target: ReverseTarget) {
        first.applyReverse(target)
        second.applyReverse(target)
    }

    override fun toString() = "$first.then($second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class != other::class)
            return false

        other as ChainedTransform

        if (first != other.first) return false
        if (second != other.second) return false
        if (bounds != other.bounds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 32 * result + (bounds?.hashCode() ?: 0)
        return result
    }
}
