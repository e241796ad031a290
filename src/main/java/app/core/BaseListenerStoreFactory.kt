package app.core

/**
 * Both constructors delegate to the no-argument GenericBase constructor.
 */
class BaseListenerStoreFactory : GenericBase<BaseListener> {
    constructor() : super()

    constructor(i: Int) : super()
}
