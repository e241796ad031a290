/*
 * Token typed on Clock for the factory binding's clock lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.Clock
import app.core.ObjectSerializer

class AutoLoginProviderClockToken() : ObjectSerializer<Clock>()
{
    constructor(unused: Int) : this()
}
