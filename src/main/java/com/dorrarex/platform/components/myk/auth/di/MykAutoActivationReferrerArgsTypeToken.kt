/*
 * Type token for ReferrerArgs that serves as the executor factory's argument key in
 * AutoActivationStoreProvider.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.ReferrerArgs

class MykAutoActivationReferrerArgsTypeToken() : ObjectSerializer<ReferrerArgs>() {
    constructor(i: Int) : this()
}
