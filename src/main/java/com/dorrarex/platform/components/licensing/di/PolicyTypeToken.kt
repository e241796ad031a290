/*
 * Type token with LicenseRepository? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import app.core.LicenseRepository

class PolicyTypeToken() : KtObjectSerializerCompat<LicenseRepository?>() {
    constructor(unused: Int) : this()
}
