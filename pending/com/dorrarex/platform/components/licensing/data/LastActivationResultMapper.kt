/*
 * Turns each preferences snapshot into the last activation result, decodes it with the store's
 * json as a ResultCodeDto, and emits it downstream.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto

class LastActivationResultMapper(
	val downstream: FlowCollector<ResultCodeDto?>,
	val licenseDataStore: LicenseDataStoreImpl,
) : FlowCollector<Preferences> {
	override suspend fun emit(preferences: Preferences) {
		// A missing key emits null rather than skipping, so collectors still see every snapshot.
		downstream.emit(preferences[LicenseDataStoreImpl.lastActivationResultKey]?.let { encode ->
			licenseDataStore.json.decode(
				encode,
				ResultCodeDto.serializer()
			)
		})
	}

}
