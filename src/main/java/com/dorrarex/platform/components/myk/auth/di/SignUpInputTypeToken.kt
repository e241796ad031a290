package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpArgs

/**
 * ObjectSerializer subclass fixed to SignUpArgs; the Int constructor ignores its argument.
 */
class SignUpInputTypeToken() : ObjectSerializer<SignUpArgs>() {
    constructor(i: Int) : this()
}
