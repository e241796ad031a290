/*
 * Flow collector that takes the TICKET_STATUS string from each preferences snapshot and forwards
 * it to the wrapped collector, or forwards null when it is unset.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TicketStatusKeyMapper(
    val upstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val ticketStatus = value[LicenseDataStoreImpl.ticketStatusKey]
        upstream.emit(ticketStatus)
    }
}
