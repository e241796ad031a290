/*
 * Token typed on NetworkStatus for AutoLoginExecutorBinding's network lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.NetworkStatus
import app.core.ObjectSerializer

class AutoLoginViewNetToken() : ObjectSerializer<NetworkStatus>()
{
    constructor(unused: Int) : this()
}
