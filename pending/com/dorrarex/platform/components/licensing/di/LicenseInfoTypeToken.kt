/*
 * Type token with ComponentContext? as its generic argument; the Int constructor is a no-op.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.ComponentContext
import app.core.KtObjectSerializerCompat

class LicenseInfoTypeToken() : KtObjectSerializerCompat<ComponentContext?>() {
    constructor(unused: Int) : this()
}
