/*
 * Token typed on CaptchaConfig; the Int overload simply calls the no-argument constructor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.CaptchaConfig
import app.core.ObjectSerializer

class CaptchaFactoryConfigToken() : ObjectSerializer<CaptchaConfig>()
{
    constructor(unused: Int) : this()
}
