package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class AuthContextTypeToken() : GenericBase<MykTechnicalSupportInteractor>() {
    /**
     * The type argument is MykTechnicalSupportInteractor; factories pair this token with that
     * class.
     */
    constructor(ignored: Int) : this()
}
