/*
 * Token typed on AutoLoginTypeArgs; the Int constructor discards its argument and delegates.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginTypeArgs
import app.core.ObjectSerializer

class AutoLoginFactoryArgToken() : ObjectSerializer<AutoLoginTypeArgs>()
{
    constructor(unused: Int) : this()
}
