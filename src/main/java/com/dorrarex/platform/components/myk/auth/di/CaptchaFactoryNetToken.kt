/*
 * Token typed on NetworkStatus, constructible with or without an ignored Int.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.NetworkStatus
import app.core.ObjectSerializer

class CaptchaFactoryNetToken() : ObjectSerializer<NetworkStatus>()
{
    constructor(unused: Int) : this()
}
