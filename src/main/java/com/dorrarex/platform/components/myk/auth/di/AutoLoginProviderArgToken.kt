/*
 * Token typed on AutoLoginTypeArgs, the argument side of the factory binding's provider key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginTypeArgs
import app.core.ObjectSerializer

class AutoLoginProviderArgToken() : ObjectSerializer<AutoLoginTypeArgs>()
{
    constructor(unused: Int) : this()
}
