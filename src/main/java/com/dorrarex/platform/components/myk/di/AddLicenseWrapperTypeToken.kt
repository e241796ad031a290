/*
 * Type token for MykAddLicenseWrapper; LicenseRepositoryBinding builds that wrapper's lookup key
 * from its superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import app.core.GenericBase

internal class AddLicenseWrapperTypeToken() : GenericBase<MykAddLicenseWrapper>() {
    constructor(marker: Int) : this()
}
