/*
 * Triggers a delayed statistics send when the ticket, license state or configuration list changes.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.FlowWrapper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.seconds

internal suspend fun LicenseStatisticsServiceImpl.observeTicketStatistics() {
    // combine emits only after all three flows have emitted, and debounce collapses changes within
    // one second into a single send.
    FlowWrapper(
        combine(
            (licenseActivationInteractor as LicenseActivationInteractorImpl).ticketFlow,
            licenseActivationInteractor.observeLicenseState(),
            configuration.listFlow
        ) { _, _, _ -> }
    )
        .debounce(1.seconds)
        .collect {
            licenseStatisticsInteractor.sendLicenseStatisticsWithDelay()
        }
}
