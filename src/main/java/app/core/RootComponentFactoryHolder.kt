package app.core

/**
 * Both constructors produce the same serializer for RootComponentFactory.
 */
class RootComponentFactoryHolder() : ObjectSerializer<RootComponentFactory>() {
    // the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
