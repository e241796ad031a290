/*
 * Internal ObjectSerializer subclass fixed to MykSignUpExecutor, imported under the alias
 * SignUpExecutor; the Int constructor ignores its argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpExecutor as SignUpExecutor

internal class SignUpScreenTypeToken() : ObjectSerializer<SignUpExecutor>() {
    constructor(i: Int) : this()
}
