package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.UserInputState

/**
 * ObjectSerializer subclass fixed to UserInputState; the Int constructor ignores its argument.
 */
class SignUpCredentialsTypeToken() : ObjectSerializer<UserInputState>() {
    constructor(i: Int) : this()
}
