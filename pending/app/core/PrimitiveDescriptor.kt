/*
 * Describes a single primitive value by serial name and kind: it reports no elements, is neither
 * nullable nor inline, and carries no annotations.
 */
package app.core

class PrimitiveDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {
    override val isNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    override val elementsCount: Int get() = 0
    override val isInline: Boolean get() = false

    /**
     * With elementsCount at 0 no index or name is valid, so every element lookup throws
     * IllegalStateException instead of returning a default.
     */
    override fun getElementIndex(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementName(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun isElementOptional(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    /**
     * Uses the same two fields as equals; toString shows only serialName, so descriptors differing
     * only in kind print alike.
     */
    override fun hashCode(): Int = kind.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
