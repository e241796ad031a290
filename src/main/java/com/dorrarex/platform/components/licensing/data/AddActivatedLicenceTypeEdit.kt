/*
 * Acts as a DataStore edit that records a LicenseType's name in the stored set of activated
 * licence types.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType

internal class AddActivatedLicenceTypeEdit(
    private val licenseType: LicenseType,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // A missing key starts from an empty set, so the first activation stores a one-element
        // set.
        val currentTypes = prefs[LicenseDataStoreImpl.activatedLicenceTypesKey] ?: emptySet()

        // Adding a name already present leaves the set unchanged.
        prefs[LicenseDataStoreImpl.activatedLicenceTypesKey] = currentTypes.plus(licenseType.name)
    }
}
