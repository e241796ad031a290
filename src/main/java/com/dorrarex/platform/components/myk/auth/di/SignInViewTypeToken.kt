package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor

// Captures the generic type used to build a DI key.
class SignInViewTypeToken() : ObjectSerializer<MykSignInExecutor>() {
    /**
     * The Int is discarded; both constructors produce the same token.
     */
    constructor(ignored: Int) : this()
}
