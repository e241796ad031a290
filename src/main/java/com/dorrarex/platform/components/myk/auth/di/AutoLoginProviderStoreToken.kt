/*
 * Token typed on AutoLoginStorage, keying the factory binding's storage lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginStorage
import app.core.ObjectSerializer

class AutoLoginProviderStoreToken() : ObjectSerializer<AutoLoginStorage>()
{
    constructor(unused: Int) : this()
}
