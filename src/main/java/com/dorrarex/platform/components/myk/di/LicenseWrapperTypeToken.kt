/*
 * Type token for MykLicenseWrapper; LicenseRepositoryBinding keys its first constructor argument's
 * lookup on this superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import app.core.GenericBase

class LicenseWrapperTypeToken() : GenericBase<MykLicenseWrapper>() {
    constructor(marker: Int) : this()
}
