package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SecretCodeSettings

// Captures the generic type used to build a DI key.
class SecretCodeProviderSettingsTypeToken() : ObjectSerializer<SecretCodeSettings>() {
    /**
     * The Int argument is unused; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
