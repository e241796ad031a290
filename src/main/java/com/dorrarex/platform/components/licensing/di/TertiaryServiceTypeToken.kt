/*
 * Type token with HardwareIdSource3? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.HardwareIdSource3
import app.core.KtObjectSerializerCompat

class TertiaryServiceTypeToken() : KtObjectSerializerCompat<HardwareIdSource3?>() {
    constructor(unused: Int) : this()
}
