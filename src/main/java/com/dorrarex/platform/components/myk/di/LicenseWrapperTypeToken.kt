package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import app.core.hn9

/**
 * Subclassing keeps MykLicenseWrapper past erasure; the Int marker is never read.
 */
class LicenseWrapperTypeToken() : hn9<MykLicenseWrapper>() {
    constructor(marker: Int) : this()
}
