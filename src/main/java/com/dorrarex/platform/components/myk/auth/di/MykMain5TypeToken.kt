/*
 * Type token with AuthComponentProvider as its type argument, keying the SsoInteractorImpl's
 * provider lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

class MykMain5TypeToken() : ObjectSerializer<AuthComponentProvider>() {
    constructor(i: Int) : this()
}
