/*
 * Acts as a DataStore edit that writes the given activation code under lastActivationCodeKey,
 * replacing whatever code was stored before.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveLastActivationCodeEdit(
    private val activationCode: String,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.lastActivationCodeKey] = activationCode
    }
}
