/*
 * Type token subclass of ObjectSerializer fixed to AuthComponentProvider; SignInBinding reads its
 * type.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class AuthComponentProviderTypeToken() : ObjectSerializer<AuthComponentProvider>() {
    constructor(i: Int) : this()
}
