package app.core

public class FloatListBuilder(initialCapacity: Int) : FloatBuffer() {

    init {
        // A zero capacity reuses FloatBuffers.EMPTY instead of allocating; the first append
        // replaces it.
        buffer = if (initialCapacity == 0) FloatBuffers.EMPTY else FloatArray(initialCapacity)
    }

    fun append(element: Float) {
        // Grow by half of the current capacity when the buffer is full.
        val requiredCapacity = size + 1
        val current = buffer
        if (current.size < requiredCapacity) {
            // Capacity 10 grows to 15. At size 1, 3/2 rounds down to 1, so requiredCapacity 2 is
            // used.
            buffer = current.copyOf(maxOf(requiredCapacity, current.size * 3 / 2))
        }
        val elementIndex = size
        buffer[elementIndex] = element
        size = elementIndex + 1
    }
}
