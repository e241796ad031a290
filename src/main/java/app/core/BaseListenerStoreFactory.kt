package app.core

/**
 * Both constructors delegate to the no-argument Store constructor.
 */
class BaseListenerStoreFactory : Store<BaseListener> {
    constructor() : super()

    constructor(i: Int) : super()
}
