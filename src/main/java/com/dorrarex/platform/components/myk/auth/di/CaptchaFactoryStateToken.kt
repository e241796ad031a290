/*
 * Token typed on AuthComponentProvider; the Int constructor discards its argument and delegates.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class CaptchaFactoryStateToken() : ObjectSerializer<AuthComponentProvider>()
{
    constructor(unused: Int) : this()
}
