package app.core

import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper

/**
 * Typed GenericBase holder for MykLicenseWrapper; adds no members of its own.
 */
class MykLicenseWrapperSlot() : GenericBase<MykLicenseWrapper>() {
    // Same as the no-argument constructor; the argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()
}
