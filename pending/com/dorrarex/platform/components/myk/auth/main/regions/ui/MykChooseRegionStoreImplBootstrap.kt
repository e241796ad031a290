package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.CoroutineBootstrapScope
import app.core.LoadRegions

// Starts the store by dispatching the region loading action.
internal object MykChooseRegionStoreImplBootstrap: Function1<CoroutineBootstrapScope, Unit> {
    override fun invoke(coroutineBootstrapScope: CoroutineBootstrapScope) {
        // Regions start loading as soon as the store starts, before any intent is received.
        coroutineBootstrapScope.dispatch(LoadRegions)
    }
}
