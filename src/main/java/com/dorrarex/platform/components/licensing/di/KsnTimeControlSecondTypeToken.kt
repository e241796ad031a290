/*
 * Type token with KsnTimeControlWrapper? as its generic argument; the Int constructor does nothing
 * with its value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper

class KsnTimeControlSecondTypeToken() : KtObjectSerializerCompat<KsnTimeControlWrapper?>() {
    constructor(unused: Int) : this()
}
