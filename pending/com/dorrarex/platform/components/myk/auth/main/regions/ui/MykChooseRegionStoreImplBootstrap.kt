package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.LoadRegions
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope

// Starts the store by dispatching the region loading action.
internal object MykChooseRegionStoreImplBootstrap: Function1<CoroutineBootstrapperScope<Any>, Unit> {
    override fun invoke(coroutineBootstrapScope: CoroutineBootstrapperScope<Any>) {
        // Regions start loading as soon as the store starts, before any intent is received.
        coroutineBootstrapScope.dispatch(LoadRegions)
    }
}
