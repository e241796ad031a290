/*
 * Pushed values live in an IntArray of capacity 10 that doubles when full.
 */
package app.core

/**
 * A simple Int Stack implementation.
 */
internal class IntStack {

    private var data = IntArray(10)
    private var size = 0

    /**
     * Popping an empty stack indexes -1 and throws.
     */
    fun pop(): Int {
        return data[--size]
    }

    fun push(elem: Int) {
        if (size >= data.size) {
            data = data.copyOf(
                newSize = data.size * 2
            )
        }
        data[size++] = elem
    }
}
