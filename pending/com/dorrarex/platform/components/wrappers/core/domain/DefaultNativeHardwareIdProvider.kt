package com.dorrarex.platform.components.wrappers.core.domain

import app.core.HardwareIdProvider
import app.core.HardwareIdSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Adapts HardwareIdProvider to the synchronous HardwareIdSource interface via runBlocking.
 */
internal class DefaultNativeHardwareIdProvider(private val hardwareIdProvider: HardwareIdProvider) :
    HardwareIdSource {
    // Blocks the calling thread until the hardware id has been computed.
    override fun provideHardwareIdMD5(): Any =
        runBlocking(EmptyCoroutineContext) {
            hardwareIdProvider.getHardwareId().highwayUniqueSecopsId
        }

    /**
     * Also blocks; every call fetches the id again, since nothing is cached here.
     */
    override fun provideHardwareIdSHA256(): Any =
        runBlocking(EmptyCoroutineContext) {
            hardwareIdProvider.getHardwareId().hardwareSHA256Hash
        }
}
