/*
 * Wraps the last activation code string from each preferences snapshot in an ActivationCode and
 * emits it, or null when none is stored.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.ActivationCode
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LastActivationCodeMapper(val downstream: FlowCollector<ActivationCode?>) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		downstream.emit((preferences[LicenseDataStoreImpl.lastActivationCodeKey])?.let { ActivationCode(it) })
	}

}
