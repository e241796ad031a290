package com.dorrarex.platform.components.myk.auth.di

import app.core.MykConnectionInteractor
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SignInConnectionInteractorTypeToken() : ObjectSerializer<MykConnectionInteractor>() {
    /**
     * The Int argument is unused; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
