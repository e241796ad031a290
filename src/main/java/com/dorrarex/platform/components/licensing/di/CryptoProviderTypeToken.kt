/*
 * Type token with CertificatesProvider? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.CertificatesProvider
import app.core.KtObjectSerializerCompat

class CryptoProviderTypeToken() : KtObjectSerializerCompat<CertificatesProvider?>() {
    constructor(unused: Int) : this()
}
