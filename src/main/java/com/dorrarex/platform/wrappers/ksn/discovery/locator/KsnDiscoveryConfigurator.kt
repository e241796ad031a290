/*
 * Registers KSN discovery dependencies with the native service locator in phase one. It passes a
 * fixed JSON file name, the configured discovery URL and a product type parsed to an Int; phase
 * two is empty.
 */
package com.dorrarex.platform.wrappers.ksn.discovery.locator

import androidx.annotation.Keep
import app.core.CoreConfigurator
import app.core.KsnDiscoveryConfiguration
import app.core.ServiceLocatorPointer

@Keep
class KsnDiscoveryConfigurator(
    private val configuration: KsnDiscoveryConfiguration
) : CoreConfigurator {

    override fun phase1RegisterPureDependencies(serviceLocatorPointer: ServiceLocatorPointer) {
        phase1RegisterPureDependenciesNative(
            serviceLocatorPointer.value,
            "ksn_petka_1_0_0.json",
            configuration.discoveryUrl,
            "131".toInt()
        )
    }

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: ServiceLocatorPointer) {
    }

    /**
     * The body is empty, so any storage error code passed to it is ignored.
     */
    @Keep
    fun onXmlStorageInitError(storageError: Int) {}

    private external fun phase1RegisterPureDependenciesNative(
        serviceLocatorPointer: Long,
        filename: String,
        url: String,
        productType: Int
    )
}
