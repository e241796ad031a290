/*
 * Presents a MutableSet whose elements are translated on the way in and out. convert turns outer
 * values into delegate values for add, remove and lookup, and convertTo turns delegate values back
 * for equals and toString. All storage and size live in the delegate, so two outer values that
 * convert to the same delegate value count as one element.
 */
package app.core

class MappedSet(
    val delegate: MutableSet<Any?>,
    val convertTo: (Any?) -> Any?,
    val convert: (Any?) -> Any?
) : MutableSet<Any?> {

    override fun add(element: Any?): Boolean {
        return this.delegate.add(this.convert(element))
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // The whole batch is converted first, so the delegate gets a single bulk call.
        val targets = elements.toDelegateList()
        return this.delegate.addAll(targets)
    }

    override fun clear() {
        this.delegate.clear()
    }

    override fun iterator(): MutableIterator<Any?> {
        return MappedSetIterator(this)
    }

    override fun remove(element: Any?): Boolean {
        return this.delegate.remove(this.convert(element))
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val targets = elements.toDelegateList()
        return this.delegate.removeAll(targets)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val targets = elements.toDelegateList()
        return this.delegate.retainAll(targets)
    }

    override fun contains(element: Any?): Boolean {
        return this.delegate.contains(this.convert(element))
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        val targets = elements.toDelegateList()
        return this.delegate.containsAll(targets)
    }

    override fun isEmpty(): Boolean {
        return this.delegate.isEmpty()
    }

    override val size: Int
        get() = this.delegate.size

    /**
     * The list is sized to the source up front; three elements give three converted values in the
     * same order.
     */
    fun Collection<Any?>.toDelegateList(): ArrayList<Any?> {
        return this.mapTo(ArrayList(this.size)) {
            convert(it)
        }
    }

    fun Collection<Any?>.toOutputList(): ArrayList<Any?> {
        return this.mapTo(ArrayList(this.size)) {
            convertTo(it)
        }
    }

    override fun hashCode(): Int {
        return this.delegate.hashCode()
    }

    /**
     * Contents are converted back and compared both ways, so any Set holding the same outer
     * elements is equal, whatever its type.
     */
    override fun equals(other: Any?): Boolean {
        return other is Set<*> &&
            this.delegate.toOutputList().let { other.containsAll(it) && it.containsAll(other) }
    }

    override fun toString(): String {
        return this.delegate.toOutputList().toString()
    }
}
