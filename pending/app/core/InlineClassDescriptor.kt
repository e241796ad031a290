/*
 * Serial descriptor with one element whose isInline reports true. Two instances are equal when
 * their serial name, inline flag, type parameter descriptors and element count match, and each
 * element pair has the same serialName and kind.
 */
package app.core

/**
 * Descriptor of an inline class, built from its generated serializer
 */
class InlineClassDescriptor(
    name: String,
    generatedSerializer: InlineGeneratedSerializer
) : kotlinx.serialization.internal.f(name, generatedSerializer, 1) {
    val inline = true

    override val isInline: Boolean get() = this.inline
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false

        val hg = other

        // The serial name is compared first, so descriptors with different names are rejected
        // before any element is looked at.
        if (this.serialName != hg.serialName) return false

        if (!other.isInline) return false
        if (!this.typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false

        val c1 = elementsCount
        val c2 = hg.elementsCount
        if (c1 != c2) return false

        return (0 until c1).all {
            getElementDescriptor(it).serialName == hg.getElementDescriptor(it).serialName &&
                    getElementDescriptor(it).kind == hg.getElementDescriptor(it).kind
        }
    }

    /**
     * The hash builds on the base class hash and is multiplied by 31.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
