/*
 * Token typed on AuthSettings for AutoLoginExecutorBinding's settings lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthSettings
import app.core.ObjectSerializer

class AutoLoginViewSettingsToken() : ObjectSerializer<AuthSettings>()
{
    constructor(unused: Int) : this()
}
