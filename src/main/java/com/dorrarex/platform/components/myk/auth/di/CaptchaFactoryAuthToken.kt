/*
 * Token typed on AuthCommunication; its Int constructor ignores the value and delegates.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthCommunication
import app.core.ObjectSerializer

class CaptchaFactoryAuthToken() : ObjectSerializer<AuthCommunication>()
{
    constructor(unused: Int) : this()
}
