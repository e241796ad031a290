package com.dorrarex.platform.components.wrappers.core.domain

import app.core.HardwareIdProvider
import app.core.NativeHardwareIdProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Adapts HardwareIdProvider to the synchronous NativeHardwareIdProvider interface via runBlocking.
 */
internal class DefaultNativeHardwareIdProvider(private val hardwareIdProvider: HardwareIdProvider) :
    NativeHardwareIdProvider {
    // Blocks the calling thread until the hardware id has been computed.
    override fun provideHardwareIdMD5(): String =
        runBlocking(EmptyCoroutineContext) {
            hardwareIdProvider.getHardwareId().hardwareMD5Hash
        }

    /**
     * Also blocks; every call fetches the id again, since nothing is cached here.
     */
    override fun provideHardwareIdSHA256(): String =
        runBlocking(EmptyCoroutineContext) {
            hardwareIdProvider.getHardwareId().hardwareSHA256Hash
        }
}
