/*
 * Swaps the phases used by the network configurator: phase one is empty, and phase two hands the
 * locator's raw pointer to a native registration. The notifier's native registration therefore
 * happens only in the dependent phase.
 */
package com.dorrarex.platform.wrappers.instrumental.network.notifier.locator

import androidx.annotation.Keep

import app.core.CoreConfigurator
import app.core.LocatorPointer

@Keep
class InstrumentalNetworkNotifierConfigurator : CoreConfigurator {
    override fun phase1RegisterPureDependencies(serviceLocatorPointer: LocatorPointer) {}

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: LocatorPointer) {
        phase2RegisterDependentDependenciesNative(
            serviceLocatorPointer = serviceLocatorPointer.pointer
        )
    }

    private external fun phase2RegisterDependentDependenciesNative(serviceLocatorPointer: Long)
}
