/*
 * Size provider that returns the constant SizeSpec.DEFAULT as soon as resolve is called. All
 * instances hold that same constant, so any two are equal and share one hash.
 */
package app.core

internal class RealSizeResolver : SizeProvider {

    private val size = SizeSpec.DEFAULT

    override suspend fun resolve(): SizeSpec {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
