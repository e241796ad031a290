/*
 * Type token with HardwareIdSource3 as its type argument; its Int constructor ignores the value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.HardwareIdSource3
import app.core.ObjectSerializer

class MykMain1SettingsTypeToken() : ObjectSerializer<HardwareIdSource3>() {
    constructor(i: Int) : this()
}
