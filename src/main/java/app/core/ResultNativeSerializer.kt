package app.core

/**
 * Both constructors build identical instances, since the Int argument is discarded.
 */
class ResultNativeSerializer() : ObjectSerializer<ServiceLocatorInstance>() {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()
}
