/*
 * Type token for MykPortalAuthTokenWrapper; MykRepositoryBinding calls it with 0, which the Int
 * constructor passes nowhere.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import app.core.GenericBase

class PortalAuthTokenWrapperTypeToken() : GenericBase<MykPortalAuthTokenWrapper>() {
    constructor(marker: Int) : this()
}
