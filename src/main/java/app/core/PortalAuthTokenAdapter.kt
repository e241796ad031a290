package app.core

import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper

/**
 * Adds no behaviour, and both constructors call the no-argument super.
 */
class PortalAuthTokenAdapter : ObjectSerializer<MykPortalAuthTokenWrapper> {
    constructor() : super()

    // Alternate constructor; the argument is ignored.
    constructor(i: Int) : super()
}
