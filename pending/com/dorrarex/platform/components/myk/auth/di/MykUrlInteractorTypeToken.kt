package com.dorrarex.platform.components.myk.auth.di

import app.core.MykUrlInteractor
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class MykUrlInteractorTypeToken() : GenericBase<MykUrlInteractor>() {
    /**
     * The Int argument is ignored; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
