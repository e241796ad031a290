package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SecretCodeFeatureFlags

// Captures the generic type used to build a DI key.
class SecretCodeProviderFeatureFlagsTypeToken() : ObjectSerializer<SecretCodeFeatureFlags>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
