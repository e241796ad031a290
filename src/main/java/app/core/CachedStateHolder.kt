package app.core

/**
 * Both constructors produce the same serializer for CachedState.
 */
class CachedStateHolder() : ObjectSerializer<CachedState>() {
    // the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
