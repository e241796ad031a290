/*
 * Type token with InstrumentalCryptographyWrapper? as its generic argument; the Int constructor
 * does nothing with its value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper

class InstrumentalCryptographyTypeToken() : KtObjectSerializerCompat<InstrumentalCryptographyWrapper?>() {
    constructor(unused: Int) : this()
}
