package com.dorrarex.platform.components.myk.auth.main.regions.ui

import shared.LoadRegionsAction
import shared.LoadingState
import shared.MykChooseRegionIntent
import shared.MykChooseRegionStore
import app.core.Reducer
import shared.RegionsLoaded
import shared.Store
import shared.StoreFactory
import shared.coroutineBootstrapper

/**
 * Starts in the loading state with no regions, and the bootstrapper requests them at once. The
 * reducer only handles RegionsLoaded, which ends loading and replaces the whole list, including
 * with null.
 */
internal class MykChooseRegionStoreImpl(
    storeFactory: StoreFactory,
    mykChooseRegionExecutor: MykChooseRegionExecutor,
) : MykChooseRegionStore,
    Store<MykChooseRegionIntent, LoadingState, Nothing> by storeFactory.create(
        name = MykChooseRegionStore::class.simpleName,
        initialState = LoadingState(loadingProgress = true, regions = null),
        bootstrapper = coroutineBootstrapper { dispatch(LoadRegionsAction) },
        executorFactory = { mykChooseRegionExecutor },
        reducer = Reducer<LoadingState, RegionsLoaded> { msg ->
            LoadingState(loadingProgress = false, regions = msg.regions)
        },
    )
