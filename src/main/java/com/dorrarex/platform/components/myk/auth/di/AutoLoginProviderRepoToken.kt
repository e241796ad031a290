/*
 * Token typed on AutoLoginRepository, keying the factory binding's repository lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginRepository
import app.core.ObjectSerializer

class AutoLoginProviderRepoToken() : ObjectSerializer<AutoLoginRepository>()
{
    constructor(unused: Int) : this()
}
