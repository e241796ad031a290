package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignInOrSignUpProvider

/**
 * ObjectSerializer subclass fixed to SignInOrSignUpProvider, keying SignInProvider's
 * signInOrSignUpProvider lookup.
 */
class SignInOrSignUpTypeToken() : ObjectSerializer<SignInOrSignUpProvider>() {
    constructor(i: Int) : this()
}
