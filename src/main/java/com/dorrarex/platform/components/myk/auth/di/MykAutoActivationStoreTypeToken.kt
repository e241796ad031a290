/*
 * Module-internal type token for AutoActivationExecutor, used as the result key of the
 * auto-activation executor factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.AutoActivationExecutor
import app.core.ObjectSerializer

internal class MykAutoActivationStoreTypeToken() : ObjectSerializer<AutoActivationExecutor>() {
    constructor(i: Int) : this()
}
