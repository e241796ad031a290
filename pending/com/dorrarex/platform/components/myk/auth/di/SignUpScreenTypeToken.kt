package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.signup.ui.SignUpExecutor

/**
 * Type token whose type argument is SignUpExecutor; i is ignored.
 */
class SignUpScreenTypeToken() : ObjectSerializer<SignUpExecutor>() {
    constructor(i: Int) : this()
}
