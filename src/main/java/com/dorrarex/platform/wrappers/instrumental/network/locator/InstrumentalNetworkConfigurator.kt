/*
 * Registers the network module's native parts with a service locator during phase one. It passes
 * the raw pointer and the configured revocation checker file name with "%Data%/" in front of it.
 * Phase two does nothing.
 */
package com.dorrarex.platform.wrappers.instrumental.network.locator

import androidx.annotation.Keep

import app.core.CoreConfigurator
import app.core.LocatorPointer
import app.core.RevocationCheckerConfig

@Keep
class InstrumentalNetworkConfigurator(private val configuration: RevocationCheckerConfig) :
    CoreConfigurator {
    private external fun phase1RegisterPureDependenciesNative(
        serviceLocatorPointer: Long,
        revocationCheckerFileName: String,
    )

    override fun phase1RegisterPureDependencies(serviceLocatorPointer: LocatorPointer) {
        phase1RegisterPureDependenciesNative(
            serviceLocatorPointer = serviceLocatorPointer.pointer,
            revocationCheckerFileName = "%Data%/" + configuration.revocationCheckerFileName,
        )
    }

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: LocatorPointer) {}
}
