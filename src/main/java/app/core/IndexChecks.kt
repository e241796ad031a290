/*
 * Checks an index against a half-open range: checkIndex(2, 3) passes and checkIndex(3, 3) throws.
 */
package app.core

private val lock = Any()

public fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}
