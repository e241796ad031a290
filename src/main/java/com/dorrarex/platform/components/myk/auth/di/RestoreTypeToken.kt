package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RestoreEntitlementsProvider

/**
 * ObjectSerializer subclass fixed to RestoreEntitlementsProvider, keying SignInProvider's restore
 * lookup.
 */
class RestoreTypeToken() : ObjectSerializer<RestoreEntitlementsProvider>() {
    constructor(i: Int) : this()
}
