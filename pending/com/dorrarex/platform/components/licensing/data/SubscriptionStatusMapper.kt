/*
 * Decodes the subscription status params string from each preferences snapshot with the store's
 * json and emits the SubscriptionStatusParams downstream, or null when the key is unset.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import app.core.SubscriptionStatusParams

class SubscriptionStatusMapper(
	val downstream: FlowCollector<SubscriptionStatusParams?>,
	val licenseDataStore: LicenseDataStoreImpl,
) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		// Reads the same key as SpecialSubscriptionStatusMapper.
		downstream.emit(preferences[LicenseDataStoreImpl.subscriptionStatusParamsKey]?.let { encode ->
			licenseDataStore.json.decode(
				encode,
				SubscriptionStatusParams.serializer()
			)
		})
	}

}
