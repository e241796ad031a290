/*
 * Acts as a DataStore edit that writes the given Long version code under lastVersionCodeKey,
 * overwriting any earlier one.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveLastVersionCodeEdit(
    private val versionCode: Long,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[LicenseDataStoreImpl.lastVersionCodeKey] = versionCode
    }
}
