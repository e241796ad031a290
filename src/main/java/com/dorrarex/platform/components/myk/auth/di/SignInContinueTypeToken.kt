package com.dorrarex.platform.components.myk.auth.di

import app.core.ContinueSignInProvider
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to ContinueSignInProvider, keying SignInProvider's
 * continueSignInProvider lookup.
 */
class SignInContinueTypeToken() : ObjectSerializer<ContinueSignInProvider>() {
    constructor(i: Int) : this()
}
