/*
 * Acts as a DataStore edit that stores the LicenseTicketStatus constant's name under
 * ticketStatusKey, replacing the previous status.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus

internal class SaveTicketStatusEdit(
    private val ticketStatus: LicenseTicketStatus,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.ticketStatusKey] = ticketStatus.name
    }
}
