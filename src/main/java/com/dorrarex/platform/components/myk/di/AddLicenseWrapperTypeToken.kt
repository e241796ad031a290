package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import app.core.hn9

/**
 * Subclassing keeps MykAddLicenseWrapper past erasure; the Int marker is never read.
 */
internal class AddLicenseWrapperTypeToken() : hn9<MykAddLicenseWrapper>() {
    constructor(marker: Int) : this()
}
