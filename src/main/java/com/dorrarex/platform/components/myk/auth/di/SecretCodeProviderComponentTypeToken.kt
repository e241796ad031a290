package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SecretCodeComponent

// Captures the generic type used to build a DI key.
internal class SecretCodeProviderComponentTypeToken() : ObjectSerializer<SecretCodeComponent>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
