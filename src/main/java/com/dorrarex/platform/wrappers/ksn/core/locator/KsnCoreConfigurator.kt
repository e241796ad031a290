/*
 * Registers the KSN core module's base dependencies with a native service locator. In phase one it
 * blocks until the injected provider returns an MD5 hardware ID. It then passes that ID to a JNI
 * function, along with fixed product literals, a fixed storage file name and the installation ID
 * and previous storage name from the configuration. Phase two does nothing.
 */
package com.dorrarex.platform.wrappers.ksn.core.locator

import androidx.annotation.Keep
import app.core.CoreConfigurator
import app.core.KsnCoreConfiguration
import app.core.MarkerContract
import app.core.NativeHardwareIdProvider
import app.core.ServiceLocatorPointer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

@Keep
class KsnCoreConfigurator(
    private val configuration: KsnCoreConfiguration,
    private val nativeHardwareIdProvider: MarkerContract
) : CoreConfigurator {
    override fun phase1RegisterPureDependencies(serviceLocatorPointer: ServiceLocatorPointer) {
        // runBlocking holds the calling thread until the suspend provider returns. The cast throws
        // ClassCastException if the injected MarkerContract is not a NativeHardwareIdProvider.
        val machineId: String = runBlocking(EmptyCoroutineContext) {
            (nativeHardwareIdProvider as NativeHardwareIdProvider).provideHardwareIdMD5()
        }
        phase1RegisterPureDependenciesNative(
            serviceLocatorPointer = serviceLocatorPointer.value,
            productType = "131",
            productVersion = "1.0.0.1197",
            machineId = machineId,
            installationId = configuration.installationId,
            storageFileName = "%Data%/ksnpstor.xml",
            previousStorageFileName = configuration.previousStorageFileName,
        )
    }

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: ServiceLocatorPointer) {
    }

    private external fun phase1RegisterPureDependenciesNative(
        serviceLocatorPointer: Long,
        productType: String,
        productVersion: String,
        machineId: String,
        installationId: String,
        storageFileName: String,
        previousStorageFileName: String
    )
}
