/*
 * Token typed on AuthComponentProvider, keying AutoLoginExecutorBinding's state lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class AutoLoginViewStateToken() : ObjectSerializer<AuthComponentProvider>()
{
    constructor(unused: Int) : this()
}
