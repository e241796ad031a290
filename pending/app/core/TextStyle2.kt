/*
 * Bundles a style's name, offsets, width, height, TextLayout shape, ULong color, font weight and
 * italic flag, and stamps each instance with a number from a shared counter. Equality compares the
 * style fields, checking offsets through FloatComparisons and weight through ValueComparisons,
 * while instanceId only tells instances apart.
 */
package app.core

class TextStyle2(val name: String, val offsetX: Float, val offsetY: Float, val width: Float, val height: Float, val shape: TextLayout, val color: ULong, val fontWeight: Int, val isItalic: Boolean) {

    val instanceId: Int

    init {
        // The counter is read and then incremented under the shared lock, so the first instance
        // gets 0 and the next gets 1, and concurrent constructions never get the same id; past
        // Int.MAX_VALUE it wraps to negative numbers.
        instanceId = synchronized(lock) {
            instanceCount++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false
        if (name != other.name) return false
        if (!FloatComparisons.areEqual(offsetX, other.offsetX)) return false
        if (!FloatComparisons.areEqual(offsetY, other.offsetY)) return false
        // Unlike the offsets above, width and height use plain Float ==.
        if (width != other.width || height != other.height) return false
        // Delegates to TextLayout.equals, which compares the whole layout, including its segments
        // and labels.
        if (shape != other.shape) return false
        if (color != other.color) return false
        if (!ValueComparisons.intEquals(fontWeight, other.fontWeight)) return false
        return isItalic == other.isItalic
    }

    // instanceId takes no part in equality
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + isItalic.hashCode()
        return result
    }

    companion object {
        /**
         * Shared by all instances and touched only inside synchronized(lock).
         */
        private var instanceCount = 0
        private val lock = LockObject()
    }
}
