/*
 * Token typed on Logger for the factory binding's logger lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.Logger
import app.core.ObjectSerializer

class AutoLoginProviderLoggerToken() : ObjectSerializer<Logger>()
{
    constructor(unused: Int) : this()
}
