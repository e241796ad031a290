/*
 * Keeps the MyK registration in step with the device's hardware id. Once started, it collects the
 * hardware id flow on the configured coroutine scope and re-registers with each new SHA-256 hash.
 * A repeated start cancels the earlier collection first, so only the newest collector runs.
 */
package com.dorrarex.platform.components.wrappers.myk.core.domain

import app.core.BaseListener
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.HardwareIdSource
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class MykHardwareIdUpdateService(
    private val mykConnectWrapper: MykConnectWrapper,
    private val hardwareIdProvider: HardwareIdSource,
    private val configuration: ComponentsCommonDeviceInfoConfiguration,
) : BaseListener() {
    private var job: Job? = null

    @Synchronized
    override fun startInternal() {
        job?.cancel()
        // Re-register with MyK every time the hardware id changes
        job = configuration.coroutineScope.launch {
            // collectLatest cancels a re-registration that is still running when a newer id
            // arrives.
            hardwareIdProvider.hardwareId.collectLatest {
                mykConnectWrapper.reRegisterWithNewHardwareSha256Hash(it.hardwareSHA256Hash)
            }
        }
    }
}
