/*
 * Type token with LicenseValidator? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import app.core.LicenseValidator

class SettingsTypeToken() : KtObjectSerializerCompat<LicenseValidator?>() {
    constructor(unused: Int) : this()
}
