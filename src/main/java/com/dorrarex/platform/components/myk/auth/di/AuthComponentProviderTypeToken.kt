/*
 * Type token for AuthComponentProvider that the bootstrapper binding uses; the Int argument is
 * ignored.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class AuthComponentProviderTypeToken() : ObjectSerializer<AuthComponentProvider>() {
   constructor(ignored: Int) : this() {
   }
}
