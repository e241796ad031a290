/*
 * Type token with NetworkStatusProvider as its type argument; its Int constructor ignores the
 * value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.NetworkStatusProvider
import app.core.ObjectSerializer

class MykMain6TypeTokenD() : ObjectSerializer<NetworkStatusProvider>() {
    constructor(i: Int) : this()
}
