/*
 * Forwards network state integers to native code, pairing each one with the pointer of the
 * notifier module supplied at construction.
 */
package com.dorrarex.platform.wrappers.instrumental.network.notifier

import app.core.InstrumentalNetworkNotifierModule

class InstrumentalNetworkNotifierWrapper(
    private val module: InstrumentalNetworkNotifierModule
) {
    @Suppress("KotlinJniMissingFunction")
    private external fun notifyNetworkStateNative(locatorPtr: Long, networkState: Int)

    fun notifyNetworkState(networkState: Int) {
        notifyNetworkStateNative(module.pointer, networkState)
    }
}
