/*
 * Removes the ticket, its notification names and the subscription status in the same edit, so
 * clearing a ticket leaves none of the three behind.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearTicketEdit : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(LicenseDataStoreImpl.ticketKey)
        prefs.remove(LicenseDataStoreImpl.ticketNotificationsKey)
        prefs.remove(LicenseDataStoreImpl.subscriptionStatusParamsKey)
    }
}
