package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseSource
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SecretCodeLicenseSourceTypeToken() : ObjectSerializer<LicenseSource>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
