/*
 * Maps a raw license state value to a LicenseState and emits it; the Any? input matches the output
 * of ValueForwarder, which reads the license state key.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState

class LicenseStateMapper(
	val downstream: FlowCollector<LicenseState>,
) : FlowCollector<Any?> {
	override suspend fun emit(preferences: Any?) {
		// Null input falls through to the elvis and emits Unknown, so downstream never receives
		// null.
		downstream.emit(preferences?.let {
			// Both upper-case and camel-case spellings are accepted; anything else is Unknown
			when (it as String) {
				"TICKET_EXPIRED", "TicketExpired" -> LicenseState.TicketExpired
				"LICENSE_COUNT_EXCEEDED", "LicenseCountExceeded" -> LicenseState.LicenseCountExceeded
				"GRACE_PERIOD", "GracePeriod" -> LicenseState.GracePeriod
				"EXPIRED", "Expired" -> LicenseState.Expired
				"VALID", "Valid" -> LicenseState.Valid
				"SUSPENDED", "Suspended" -> LicenseState.Suspended
				"UNKNOWN", "Unknown" -> LicenseState.Unknown
				"BLOCKED", "Blocked" -> LicenseState.Blocked
				"CORRUPTED", "Corrupted" -> LicenseState.Corrupted
				else -> LicenseState.Unknown
			}
		} ?: LicenseState.Unknown)
	}

}
