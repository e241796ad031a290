/*
 * Collects unsigned ints in a UIntArray whose first size slots are used; toArray returns a copy
 * trimmed to size.
 */
package app.core

@OptIn(ExperimentalUnsignedTypes::class)
class UIntList : ArrayBuilder() {
    internal var data = UIntArray(0)
    internal var size = 0

    override fun toArray(): Any {
        val copy = this.data.copyOf(this.size)
        return copy
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (this.data.size < minCapacity) {
            val dArr = this.data
            // At least doubles: 4 slots needing 5 become 8.
            val copyOf = dArr.copyOf(minCapacity.coerceAtLeast(dArr.size * 2))
            this.data = copyOf
        }
    }

    override fun getSize(): Int {
        return this.size
    }
}
