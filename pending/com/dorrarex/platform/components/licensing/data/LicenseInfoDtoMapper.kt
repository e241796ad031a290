/*
 * Turns each preferences snapshot into the stored ticket, decodes it with the store's json as a
 * TicketRawDto, and emits it downstream.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import app.core.TicketRawDto

class LicenseInfoDtoMapper(
	val downstream: FlowCollector<TicketRawDto?>,
	val licenseDataStore: LicenseDataStoreImpl,
) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		// An absent ticket key emits null; decoding runs only on a present string.
		downstream.emit(preferences[LicenseDataStoreImpl.ticketKey]?.let { encode ->
			licenseDataStore.json.decode(
				encode,
				TicketRawDto.serializer()
			)
		})
	}

}
