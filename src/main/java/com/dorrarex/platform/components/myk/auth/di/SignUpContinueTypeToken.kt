package com.dorrarex.platform.components.myk.auth.di

import app.core.ContinueSignUpProvider
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to ContinueSignUpProvider, keying SignInProvider's
 * continueSignUpProvider lookup.
 */
class SignUpContinueTypeToken() : ObjectSerializer<ContinueSignUpProvider>() {
    constructor(i: Int) : this()
}
