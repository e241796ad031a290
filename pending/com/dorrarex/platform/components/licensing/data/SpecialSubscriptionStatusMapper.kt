/*
 * Decodes the subscription status params entry of each preferences snapshot with the store's json
 * and emits it, reading the same key with the same logic as SubscriptionStatusMapper.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import app.core.SubscriptionStatusParams

class SpecialSubscriptionStatusMapper(
	val downstream: FlowCollector<SubscriptionStatusParams?>,
	val licenseDataStore: LicenseDataStoreImpl,
) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		downstream.emit(
			preferences[LicenseDataStoreImpl.subscriptionStatusParamsKey]?.let { encode ->
				licenseDataStore.json.decode(
					encode,
					SubscriptionStatusParams.serializer()
				)
			}
		)
	}
}
