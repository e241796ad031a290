package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.UserCredentialsProvider

/**
 * ObjectSerializer subclass fixed to UserCredentialsProvider, keying SignInProvider's
 * userCredentialsProvider lookup.
 */
class SignInCredentialsResultTypeToken() : ObjectSerializer<UserCredentialsProvider>() {
    constructor(i: Int) : this()
}
