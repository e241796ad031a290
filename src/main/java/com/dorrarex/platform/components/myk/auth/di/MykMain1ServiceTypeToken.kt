/*
 * Type token with DeviceInfoProvider as its type argument; its Int constructor ignores the value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.DeviceInfoProvider
import app.core.ObjectSerializer

class MykMain1ServiceTypeToken() : ObjectSerializer<DeviceInfoProvider>() {
    constructor(i: Int) : this()
}
