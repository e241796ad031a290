package app.core

/**
 * Both constructors produce the same serializer for SavedState.
 */
class SavedStateHolder() : ObjectSerializer<SavedState>() {
    // the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
