package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SecretCodeAuthComponentProviderTypeToken() : ObjectSerializer<AuthComponentProvider>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
