/*
 * Token typed on AuthCommunication, keying the store's AuthCommunication lookup in
 * AutoLoginStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthCommunication
import app.core.ObjectSerializer

class AutoLoginFactoryAuthToken() : ObjectSerializer<AuthCommunication>()
{
    constructor(unused: Int) : this()
}
