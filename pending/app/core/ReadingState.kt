/*
 * Processing state for the reading step. Its storage, capacity, buffer and both neighbouring
 * states all come from the given ReadSource.
 */
package app.core

import java.nio.ByteBuffer

class ReadingState(val initial: ReadSource) : ProcessingState(
    initial.storage, initial.capacity
) {
    override fun getBuffer(): ByteBuffer = initial.readBuffer

    override fun getNext(): ProcessingState = initial.afterReading

    override fun getPrevious(): ProcessingState = initial.beforeReading

    override fun toString(): String = "Reading"
}
