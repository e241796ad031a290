/*
 * Type token that captures AutoActivationStore as its generic argument; the Int constructor
 * ignores its value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoActivationStore
import app.core.ObjectSerializer

class MykActivationAutoActivationStoreTypeToken() : ObjectSerializer<AutoActivationStore>() {
    constructor(i: Int) : this()
}
