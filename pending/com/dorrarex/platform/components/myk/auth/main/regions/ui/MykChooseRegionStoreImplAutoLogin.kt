/*
 * Function0 that returns the executor it was built with, typed as AutoLoginStore.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.AutoLoginStore

// Supplies the executor to the store.
internal class MykChooseRegionStoreImplAutoLogin(
    private val mykChooseRegionExecutor: MykChooseRegionExecutor
):Function0<AutoLoginStore> {
    /**
     * Each call returns that same instance rather than building a new one.
     */
    override fun invoke(): AutoLoginStore {
        return mykChooseRegionExecutor
    }
}
