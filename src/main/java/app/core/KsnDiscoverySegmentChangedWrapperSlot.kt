package app.core

import com.dorrarex.platform.wrappers.ksn.discovery.locator.KsnDiscoverySegmentChangedWrapper

/**
 * Typed GenericBase holder for KsnDiscoverySegmentChangedWrapper; adds no members of its own.
 */
class KsnDiscoverySegmentChangedWrapperSlot() : GenericBase<KsnDiscoverySegmentChangedWrapper>() {
    // Same as the no-argument constructor; the argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()
}
