package app.core

/**
 * Both constructors produce the same serializer for RetainedState.
 */
class RetainedStateHolder() : ObjectSerializer<RetainedState>() {
    // the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
