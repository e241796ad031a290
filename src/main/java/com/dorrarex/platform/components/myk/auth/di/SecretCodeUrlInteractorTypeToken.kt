package com.dorrarex.platform.components.myk.auth.di

import app.core.MykUrlInteractor
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SecretCodeUrlInteractorTypeToken() : ObjectSerializer<MykUrlInteractor>() {
    /**
     * The Int argument is unused; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
