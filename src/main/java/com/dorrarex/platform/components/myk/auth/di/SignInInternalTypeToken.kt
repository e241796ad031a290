package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignInInternalProvider

/**
 * ObjectSerializer subclass fixed to SignInInternalProvider, keying SignInProvider's
 * internalProvider lookup.
 */
class SignInInternalTypeToken() : ObjectSerializer<SignInInternalProvider>() {
    constructor(i: Int) : this()
}
