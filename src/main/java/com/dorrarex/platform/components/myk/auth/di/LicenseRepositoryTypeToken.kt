package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class LicenseRepositoryTypeToken() : GenericBase<LicenseRepository>() {
    /**
     * The Int parameter is unused; construction matches the no-argument form.
     */
    constructor(ignored: Int) : this()
}
