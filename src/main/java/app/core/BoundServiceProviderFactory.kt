/*
 * Binds GenericBase to BoundService; both constructors call the no-argument super constructor.
 */
package app.core

class BoundServiceProviderFactory : GenericBase<BoundService> {
    constructor() : super()

    constructor(variant: Int) : super()
}
