/*
 * Forwards the raw last version code value from each preferences snapshot downstream as Any?, with
 * no decoding or conversion; null when unset.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ValueForwarderUnchanged(
	val downstream: FlowCollector<Any?>,
) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		downstream.emit(preferences[LicenseDataStoreImpl.lastVersionCodeKey])
	}

}
