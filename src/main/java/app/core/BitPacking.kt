/*
 * Keeps value's bits under the third mask and moves the other two masked groups by one position.
 */
package app.core

object BitPacking {
    fun packBits(value: Int): Int {
        val low = 0x12492492 and value
        val high = 0x24924924 and value
        return value and 0xc9249249.toInt() or ((high shr 1) or low) or ((low shl 1) and high)
    }
}
