/*
 * Acts as a DataStore edit that keeps the subscription status entry in step with the given params.
 * Non-null params are encoded with the store's json and written under subscriptionStatusParamsKey.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.MutablePreferences
import app.core.SubscriptionStatusParams

internal class SaveSubscriptionStatusEdit(
    private val subscriptionStatusParamsDto: SubscriptionStatusParams?,
    private val store: LicenseDataStoreImpl,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // A null status deletes the key outright, so later reads find no entry rather than an
        // encoded null.
        if (subscriptionStatusParamsDto == null) {
            prefs.remove(LicenseDataStoreImpl.subscriptionStatusParamsKey)
        } else {
            prefs[LicenseDataStoreImpl.subscriptionStatusParamsKey] = store.json.encode(
                value = subscriptionStatusParamsDto,
                serializer = SubscriptionStatusParams.serializer(),
            )
        }
    }
}
