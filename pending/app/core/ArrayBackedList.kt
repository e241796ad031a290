/*
 * Provides a read-only list backed directly by an array whose length is the list size. Reads check
 * indices and then cast the stored elements to T. Appending copies into a new array while the
 * total stays within 32 elements, and beyond that it hands off to a builder.
 */
package app.core

class ArrayBackedList<T>(
  val buffer: Array<Any?>,
) : AbstractReadOnlyList<T>(),
  ReadOnlyList<T> {
  override val size: Int
    get() = buffer.size

  override fun indexOf(element: T): Int {
    @Suppress("UNCHECKED_CAST")
    return buffer.indexOf(element as Any?)
  }

  override fun lastIndexOf(element: T): Int {
    @Suppress("UNCHECKED_CAST")
    return buffer.lastIndexOf(element as Any?)
  }

  override fun get(index: Int): T {
    StringResources.checkElementIndex(index, size)
    @Suppress("UNCHECKED_CAST")
    return buffer[index] as T
  }

  fun appendAll(elements: List<T>): ReadOnlyCollection<T> {
    // Example: 30 elements plus 2 gives 32, which fits and produces a copied array; 30 plus 3 goes
    // through the builder instead.
    if (size + elements.size <= MAX_BUFFER_SIZE) {
      val newBuffer = buffer.copyOf(newSize = size + elements.size)
      var i = size
      for (element in elements) {
        newBuffer[i++] = element
      }
      return ArrayBackedList(newBuffer)
    }
    // The original list is never modified in either branch.
    return builder().apply { addAll(elements) }.a()
  }

  override fun listIterator(index: Int): ListIterator<T> {
    StringResources.checkPositionIndex(index, size)
    @Suppress("UNCHECKED_CAST")
    return BufferIterator(index, size, buffer as Array<out T?>)
  }

  fun builder() = kotlinx.collections.immutable.implementations.immutableList.a(this, null, buffer, 0)

  companion object {
    private const val MAX_BUFFER_SIZE = 32

    val EMPTY = ArrayBackedList<Any?>(emptyArray())
  }
}
