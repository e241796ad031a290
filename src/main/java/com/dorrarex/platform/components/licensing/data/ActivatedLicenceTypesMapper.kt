/*
 * Maps the stored set of activated licence type names in each preferences snapshot to a set of
 * LicenseType values and emits it downstream.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType

class ActivatedLicenceTypesMapper(val downstream: FlowCollector<Set<LicenseType>>) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		// A missing key yields an empty set, never null; because the mapped list goes through
		// toSet, duplicate spellings and unrecognised names collapse, so {"Beta", "BETA", "foo"}
		// emits {Beta, None}.
		downstream.emit((preferences[LicenseDataStoreImpl.activatedLicenceTypesKey] ?: emptySet()).map {
			// Both upper-case and camel-case spellings are accepted; anything else is None
			when (it) {
				"SUBSCRIPTION", "Subscription" -> LicenseType.Subscription
				"SUBSCRIPTION_LIMIT", "SubscriptionLimit" -> LicenseType.SubscriptionLimit
				"COMMERCIAL", "Commercial" -> LicenseType.Commercial
				"OEM", "Oem" -> LicenseType.Oem
				"BETA", "Beta" -> LicenseType.Beta
				"FREE", "Free" -> LicenseType.Free
				"NONE", "None" -> LicenseType.None
				"TEST", "Test" -> LicenseType.Test
				"TRIAL", "Trial" -> LicenseType.Trial
				else -> LicenseType.None
			}
		}.toSet())
	}

}
