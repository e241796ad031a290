package app.core

/**
 * Both constructors build the same object, with GenericBase fixed to HeldValue.
 */
class TypedHolder() : GenericBase<HeldValue>() {
    // The argument is ignored
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()
}
