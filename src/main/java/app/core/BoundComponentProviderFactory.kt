/*
 * Binds GenericBase to BoundComponent; both constructors call the no-argument super constructor.
 */
package app.core

class BoundComponentProviderFactory : GenericBase<BoundComponent> {
    constructor() : super()

    constructor(variant: Int) : super()
}
