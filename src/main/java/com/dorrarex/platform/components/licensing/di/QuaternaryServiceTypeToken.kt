/*
 * Type token with ClientProvider? as its generic argument; the Int constructor ignores its value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.ClientProvider
import app.core.KtObjectSerializerCompat

class QuaternaryServiceTypeToken() : KtObjectSerializerCompat<ClientProvider?>() {
    constructor(unused: Int) : this()
}
