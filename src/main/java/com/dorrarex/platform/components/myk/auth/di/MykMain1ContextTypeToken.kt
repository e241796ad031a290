/*
 * Type token with Context as its type argument, keying the technical-support Context lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.ObjectSerializer

class MykMain1ContextTypeToken() : ObjectSerializer<Context>() {
    constructor(i: Int) : this()
}
