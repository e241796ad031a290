package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SecretCodeAnalyticsProviderTypeToken() : ObjectSerializer<AnalyticsProvider2>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
