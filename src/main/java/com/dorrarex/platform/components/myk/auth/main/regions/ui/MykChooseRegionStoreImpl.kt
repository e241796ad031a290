/*
 * Builds the region store from a StoreFactory, delegating every Store member to the created
 * instance. The store starts in a loading state, and the bootstrapper asks the executor to load
 * regions. The reducer then ends loading once regions arrive.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.LoadRegionsAction
import app.core.LoadingState
import app.core.MykChooseRegionIntent
import app.core.MykChooseRegionStore
import com.arkivanov.mvikotlin.core.store.Reducer
import app.core.RegionsLoaded
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper

internal class MykChooseRegionStoreImpl(
    storeFactory: StoreFactory,
    mykChooseRegionExecutor: MykChooseRegionExecutor,
) : MykChooseRegionStore,
    Store<MykChooseRegionIntent, LoadingState, Any> by storeFactory.create(
        name = MykChooseRegionStore::class.simpleName,
        initialState = LoadingState(loadingProgress = true, regions = null),
        bootstrapper = coroutineBootstrapper { dispatch(LoadRegionsAction) },
        executorFactory = { mykChooseRegionExecutor },
        reducer = Reducer<LoadingState, RegionsLoaded> { msg ->
            LoadingState(loadingProgress = false, regions = msg.regions)
        },
    )
