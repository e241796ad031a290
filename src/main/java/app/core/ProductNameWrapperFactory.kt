/*
 * Binds GenericBase to MykLocalizedProductNameWrapper; both constructors call the no-argument
 * super constructor.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.product.name.MykLocalizedProductNameWrapper

class ProductNameWrapperFactory : GenericBase<MykLocalizedProductNameWrapper> {
    constructor() : super()

    constructor(variant: Int) : super()
}
