package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class TrialAutoActivationExecutorTypeToken() : GenericBase<TrialAutoActivationExecutor>() {
    /**
     * Ignores its Int argument; behaves the same as the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
