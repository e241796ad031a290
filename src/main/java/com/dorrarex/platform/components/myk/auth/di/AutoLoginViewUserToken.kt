/*
 * Token typed on LicenseSource for AutoLoginExecutorBinding's user lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseSource
import app.core.ObjectSerializer

class AutoLoginViewUserToken() : ObjectSerializer<LicenseSource>()
{
    constructor(unused: Int) : this()
}
