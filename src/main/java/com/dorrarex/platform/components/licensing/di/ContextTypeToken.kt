/*
 * Type token with android Context? as its generic argument; the Int constructor ignores its value.
 */
package com.dorrarex.platform.components.licensing.di

import android.content.Context
import app.core.KtObjectSerializerCompat

class ContextTypeToken() : KtObjectSerializerCompat<Context?>() {
    constructor(unused: Int) : this()
}
