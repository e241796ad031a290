/*
 * Type token for MykLicenseInfoWrapper; LicenseRepositoryBinding keys that wrapper's lookup on its
 * superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import app.core.GenericBase

class LicenseInfoWrapperTypeToken() : GenericBase<MykLicenseInfoWrapper>() {
    constructor(marker: Int) : this()
}
