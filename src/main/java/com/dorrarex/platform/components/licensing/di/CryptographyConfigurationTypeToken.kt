/*
 * Type token with LicensingConfiguration? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import app.core.LicensingConfiguration

class CryptographyConfigurationTypeToken() : KtObjectSerializerCompat<LicensingConfiguration?>() {
    constructor(unused: Int) : this()
}
