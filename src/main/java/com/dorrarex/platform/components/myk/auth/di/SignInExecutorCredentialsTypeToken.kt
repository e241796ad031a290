package com.dorrarex.platform.components.myk.auth.di

import app.core.CredentialFields
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to CredentialFields, keying SignInBinding's userInputState
 * lookup.
 */
class SignInExecutorCredentialsTypeToken() : ObjectSerializer<CredentialFields>() {
    constructor(i: Int) : this()
}
