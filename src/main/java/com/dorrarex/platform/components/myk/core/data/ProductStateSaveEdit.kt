/*
 * Preferences edit that saves the given product state's name under the last product state sent
 * key, overwriting any earlier stored value.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.dorrarex.platform.components.myk.core.domain.models.ProductState

private class ProductStateSaveEdit(
    private val state: ProductState
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(value: MutablePreferences) {
        value[MykDataStoreImpl.lastProductStateSentKey] = state.name
    }
}
