/*
 * Acts as a DataStore edit that stores a ticket together with its notifications. The raw ticket is
 * encoded to JSON text under ticketKey.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import app.core.TicketRawDto
import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto

internal class SaveTicketEdit(
    private val store: LicenseDataStoreImpl,
    private val ticketRaw: TicketRawDto,
    private val notifications: List<NotificationDto>,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.ticketKey] = store.json.encodeToString(
            value = ticketRaw,
            serializer = TicketRawDto.serializer(),
        )
        // Notifications are kept only as a set of names, so duplicates collapse to one entry and
        // list order is lost.
        prefs[LicenseDataStoreImpl.ticketNotificationsKey] = notifications.map { it.name }.toSet()
    }
}
