package com.dorrarex.platform.components.myk.auth.di

import app.core.ConsentsProvider
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to ConsentsProvider, keying SignInProvider's consents lookup.
 */
class SignInConsentsTypeToken() : ObjectSerializer<ConsentsProvider>() {
    constructor(i: Int) : this()
}
