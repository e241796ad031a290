/*
 * Acts as a DataStore edit that stores the last activation result as JSON text under
 * lastActivationResultKey.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto

internal class SaveLastActivationResultEdit(
    private val store: LicenseDataStoreImpl,
    private val resultCode: ResultCodeDto,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // The result is kept as encoded text rather than a name, so reading it back needs the same
        // ResultCodeDto serializer.
        prefs[LicenseDataStoreImpl.lastActivationResultKey] = store.json.encodeToString(
            value = resultCode,
            serializer = ResultCodeDto.serializer(),
        )
    }
}
