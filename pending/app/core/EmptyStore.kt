package app.core

/**
 * Shared store. Has zero size.
 */
object EmptyStore {
    /**
     * Zero size with empty key and value arrays; this one instance is shared by all callers.
     */
    val EMPTY = LongKeyedStore<Any?>(0, LongArray(0), emptyArray())
}
