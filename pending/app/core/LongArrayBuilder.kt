/*
 * b(i) grows the array to the larger of i and double its size, so size 4 with i = 5 gives 8. a()
 * copies only the first position entries.
 */
package app.core

import kotlin.ranges.coerceAtLeast

internal class LongArrayBuilder : vh7<LongArray>() {
    lateinit var array: LongArray
    var position: Int = 0

    override fun a(): LongArray = array.copyOf(position)

    override fun b(i: Int) {
        if (array.size < i) array = array.copyOf(i.coerceAtLeast(array.size * 2))
    }

    override fun d(): Int = position
}
