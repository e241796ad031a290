/*
 * Inline wrapper holding either a plain value or a ClosedToken marker, read through getOrNull,
 * exceptionOrNull and getOrThrow.
 */
package app.core

@JvmInline
public value class ValueOrClosed<out T : Any>(public val value: Any?) {

    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): T? {
        // A ClosedToken reads as null, and a stored null also returns null.
        return if (value is ClosedToken) null else value as T?
    }

    public fun exceptionOrNull(): Throwable? {
        // Returns null for plain values and for a closed result with no cause.
        return (value as? ClosedException)?.cause
    }

    /**
     * Returns the value. For a closed result it rethrows the cause if there is one, and otherwise
     * throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrThrow(): T {
        if (value is ClosedToken) {
            if (value is ClosedException) {
                value.cause?.let { throw it }
            }
            throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $value")
        }
        return value as T
    }

    /**
     * A ClosedException prints itself, and every other value, including a plain ClosedToken,
     * prints as Value(...).
     */
    override fun toString(): String = when (value) {
        is ClosedException -> value.toString()
        else -> "Value($value)"
    }

    public companion object {
        public val CLOSED: ClosedToken = ClosedToken()
    }
}
