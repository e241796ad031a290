/*
 * Token typed on AutoLoginStore, the result side of the factory binding's provider key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginStore
import app.core.ObjectSerializer

class AutoLoginProviderTaskToken(): ObjectSerializer<AutoLoginStore>()
{
    constructor(unused: Int) : this()
}
