/*
 * Acts as a DataStore edit that stores the LicenseState constant's name under licenseStateKey, so
 * renaming a constant changes what gets written.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState

internal class SaveLicenseStateEdit(
    private val licenseState: LicenseState,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.licenseStateKey] = licenseState.name
    }
}
