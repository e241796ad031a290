/*
 * Back-click handler that sends MykChooseRegionIntent.BackClick to the store each time it is
 * invoked.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.MykChooseRegionIntent
import app.core.MykChooseRegionStore

internal class StoreBackClick(private val store: MykChooseRegionStore) : () -> Unit {
    override fun invoke() = store.accept(MykChooseRegionIntent.BackClick)
}
