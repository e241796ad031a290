package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseScreenArgs
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to LicenseScreenArgs, giving the input type of SignInProvider's
 * store factory.
 */
class SignInProviderArgsTypeToken() : ObjectSerializer<LicenseScreenArgs>() {
    constructor(i: Int) : this()
}
