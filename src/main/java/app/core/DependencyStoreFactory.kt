package app.core

/**
 * Both constructors delegate to the no-argument GenericBase constructor.
 */
class DependencyStoreFactory : GenericBase<StoreDependency> {
    constructor() : super()

    constructor(i: Int) : super()
}
