/*
 * Region click handler that wraps the clicked region in MykChooseRegionIntent.RegionSelected and
 * passes it to the store's accept.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.MykChooseRegionIntent
import app.core.MykChooseRegionStore
import app.core.Region2

internal class StoreRegionSelected(private val store: MykChooseRegionStore) : (Region2) -> Unit {
    override fun invoke(region: Region2) = store.accept(MykChooseRegionIntent.RegionSelected(region))
}
