/*
 * Writes a LicenseState into the preferences DataStore through saveLicenseStateTransform in one
 * edit.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.edit
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState

/**
 * Requires licenseDataStore to be a LicenseDataStoreImpl; any other implementation makes the cast
 * throw.
 */
internal suspend fun LicenseTicketRepositoryImpl.saveLicenseState(licenseState: LicenseState) {
    (licenseDataStore as LicenseDataStoreImpl).dataStore.edit { settings -> settings.saveLicenseStateTransform(licenseState) }
}
