package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseSource
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to LicenseSource, keying SignInBinding's licenseSource lookup.
 */
class LicenseSourceTypeToken() : ObjectSerializer<LicenseSource>() {
    constructor(i: Int) : this()
}
