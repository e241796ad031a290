/*
 * Token typed on AuthComponentProvider for the store's state lookup in AutoLoginStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class AutoLoginFactoryStateToken(): ObjectSerializer<AuthComponentProvider>()
{
    constructor(unused: Int) : this()
}
