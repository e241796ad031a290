package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.WizardStateHolder

// Captures the generic type used to build a DI key.
class SecretCodeWizardStateHolderTypeToken() : ObjectSerializer<WizardStateHolder>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
