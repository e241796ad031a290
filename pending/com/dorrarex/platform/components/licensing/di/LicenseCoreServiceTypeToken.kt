/*
 * Type token with ComponentContext? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.ComponentContext
import app.core.KtObjectSerializerCompat

class LicenseCoreServiceTypeToken() : KtObjectSerializerCompat<ComponentContext?>() {
    constructor(unused: Int) : this()
}
