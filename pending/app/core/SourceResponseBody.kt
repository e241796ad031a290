/*
 * Wraps a ResponseSource as an AutoCloseable, so it can be used with use blocks. Equality, hashing
 * and toString all come from the wrapped source.
 */
package app.core

/**
 * Closes the wrapped source when closed.
 */
class SourceResponseBody(
        val source: ResponseSource,
) : AutoCloseable {

    override fun close() {
        source.close()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SourceResponseBody && source == other.source)
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "SourceResponseBody(source=$source)"
}
