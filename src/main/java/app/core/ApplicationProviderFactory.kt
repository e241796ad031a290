/*
 * Binds GenericBase to Application; both constructors call the no-argument super constructor.
 */
package app.core

import android.app.Application

class ApplicationProviderFactory : GenericBase<Application> {
    constructor() : super()

    constructor(variant: Int) : super()
}
