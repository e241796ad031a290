/*
 * Acts as a DataStore edit that encodes an ActivationKey with the store's json and writes the text
 * under activationSlotsKey, replacing any earlier value.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import app.core.ActivationKey

internal class SaveActivationSlotsEdit(
    private val store: LicenseDataStoreImpl,
    private val activationSlotsDto: ActivationKey,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.activationSlotsKey] = store.json.encode(
            value = activationSlotsDto,
            serializer = ActivationKey.serializer(),
        )
    }
}
