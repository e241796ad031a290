/*
 * Type token for ActivationStorage, used when AutoActivationStoreProvider looks up its storage.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStorage
import app.core.ObjectSerializer

class MykAutoActivationStorageTypeToken() : ObjectSerializer<ActivationStorage>() {
    constructor(i: Int) : this()
}
