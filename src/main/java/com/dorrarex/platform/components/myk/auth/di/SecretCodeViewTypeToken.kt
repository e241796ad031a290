package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeExecutor as MykSecretCodeExecutor

// Captures the generic type used to build a DI key.
internal class SecretCodeViewTypeToken() : ObjectSerializer<MykSecretCodeExecutor>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
