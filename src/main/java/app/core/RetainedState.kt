package app.core

/**
 * Both constructors call the same no-argument super constructor.
 */
class RetainedState : ObjectSerializer<RetainedValue> {
    constructor() : super()

    // The argument is ignored.
    constructor(variant: Int) : super()
}
