package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignInScreenStore

/**
 * ObjectSerializer subclass fixed to SignInScreenStore, giving SignInProvider's store factory
 * output.
 */
class SignInStoreTypeToken() : ObjectSerializer<SignInScreenStore>() {
    constructor(i: Int) : this()
}
