package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStateInteractor
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class ActivationStateInteractorTypeToken() : GenericBase<ActivationStateInteractor>() {
    /**
     * The Int parameter is unused; construction matches the no-argument form.
     */
    constructor(ignored: Int) : this()
}
