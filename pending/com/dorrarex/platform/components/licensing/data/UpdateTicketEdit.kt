/*
 * Acts as a DataStore edit that encodes a TicketRawDto with the store's json and overwrites
 * ticketKey, leaving the ticket's notification names untouched.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import app.core.TicketRawDto

internal class UpdateTicketEdit(
    private val store: LicenseDataStoreImpl,
    private val ticket: TicketRawDto,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.ticketKey] = store.json.encode(
            value = ticket,
            serializer = TicketRawDto.serializer(),
        )
    }
}
