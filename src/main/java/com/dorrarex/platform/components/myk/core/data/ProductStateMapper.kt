/*
 * Maps each Preferences snapshot to the last sent ProductState by enum name, emitting null when
 * nothing was saved. A stored name that matches no ProductState makes valueOf throw
 * IllegalArgumentException.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import kotlinx.coroutines.flow.FlowCollector

internal class ProductStateMapper(
    private val downstream: FlowCollector<ProductState?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val productState = value[MykDataStoreImpl.lastProductStateSentKey]?.let {
            ProductState.valueOf(it)
        }
        downstream.emit(productState)
    }
}
