/*
 * SerialDescriptor that builds its real descriptor from the given function only on first use.
 * Serial name, kind, element count and all per-element queries are forwarded to that descriptor.
 * Creating the wrapper never runs the function; it runs once, the first time a forwarded member is
 * read.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class LazyDescriptor(function: () -> SerialDescriptor) : SerialDescriptor {

    /**
     * The wrapped descriptor, created on first access.
     */
    private val descriptorLazy: Lazy<SerialDescriptor> = lazy(function)

    /**
     * Reading any forwarded member triggers descriptorLazy, and later reads reuse the same
     * instance.
     */
    private val delegate: SerialDescriptor by descriptorLazy

    override val serialName: String
        get() = delegate.serialName
    /**
     * Nullability, the inline flag and annotations are fixed values rather than forwarded ones, so
     * reading them never builds the delegate.
     */
    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override val annotations: List<Annotation>
        get() = emptyList()
    override val elementsCount: Int
        get() = delegate.elementsCount
    override val kind: SerialKind
        get() = delegate.kind

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        delegate.getElementDescriptor(index)
}
