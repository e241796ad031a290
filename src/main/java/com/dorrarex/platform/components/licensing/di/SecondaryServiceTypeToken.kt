/*
 * Type token with DeviceInfoProvider? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.DeviceInfoProvider
import app.core.KtObjectSerializerCompat

class SecondaryServiceTypeToken() : KtObjectSerializerCompat<DeviceInfoProvider?>() {
    constructor(unused: Int) : this()
}
