package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import app.core.hn9

/**
 * Subclassing keeps MykPortalAuthTokenWrapper past erasure; the Int marker is never read.
 */
class PortalAuthTokenWrapperTypeToken() : hn9<MykPortalAuthTokenWrapper>() {
    constructor(marker: Int) : this()
}
