package com.dorrarex.platform.components.myk.auth.di

import app.core.CredentialFields
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to CredentialFields; the Int constructor ignores its argument.
 */
class SignUpFieldsTypeToken() : ObjectSerializer<CredentialFields>() {
    constructor(i: Int) : this()
}
