package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store

import app.core.Store
import app.core.StoreFactory
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationState
import app.core.TrialAutoActivationStore
import app.core.createStore

/**
 * One store per activation attempt; the args given here are fixed for the store's whole life.
 */
class DefaultTrialAutoActivationStore(
    storeFactory: StoreFactory,
    private val executorFactory: (TrialAutoActivationArgs) -> TrialAutoActivationExecutor,
    args: TrialAutoActivationArgs
) : TrialAutoActivationStore,
    Store by createStore(
        storeFactory,
        storeName = TrialAutoActivationStore::class.simpleName,
        initialState = TrialAutoActivationState.Initial,
        executorFactory = { executorFactory(args) }
    )
