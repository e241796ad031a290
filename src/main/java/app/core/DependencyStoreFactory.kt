package app.core

/**
 * Both constructors delegate to the no-argument Store constructor.
 */
class DependencyStoreFactory : Store<StoreDependency> {
    constructor() : super()

    constructor(i: Int) : super()
}
