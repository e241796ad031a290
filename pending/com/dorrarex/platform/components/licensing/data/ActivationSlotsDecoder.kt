/*
 * Flow collector that reads the ACTIVATION_SLOTS string from each preferences snapshot, parses it
 * as an ActivationKey with the store's shared json instance, and forwards the result to the
 * wrapped collector.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.Preferences
import app.core.ActivationKey
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationSlotsDecoder(
    val upstream: FlowCollector<ActivationKey?>,
    val dataStore: LicenseDataStoreImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[LicenseDataStoreImpl.activationSlotsKey]
        val decoded = if (raw != null) {
            dataStore.json.decode(raw, ActivationKey.serializer())
        } else {
            // A missing key is forwarded as null rather than skipped, so downstream still sees an
            // emission for each snapshot.
            null
        }
        upstream.emit(decoded)
    }
}
