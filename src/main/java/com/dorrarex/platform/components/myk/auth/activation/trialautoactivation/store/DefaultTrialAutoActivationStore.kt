/*
 * Builds the trial auto-activation MVIKotlin store by delegating to a store made by the given
 * factory, whose executor comes from the injected factory applied to the args. The state starts at
 * Initial and stays there, because the reducer returns it unchanged.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store

import app.core.TrialAutoActivationIntent
import app.core.TrialAutoActivationLabel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationState
import app.core.TrialAutoActivationStore

class DefaultTrialAutoActivationStore(
    storeFactory: StoreFactory,
    private val executorFactory: (TrialAutoActivationArgs) -> TrialAutoActivationExecutor,
    args: TrialAutoActivationArgs
) : TrialAutoActivationStore,
    Store<TrialAutoActivationIntent, TrialAutoActivationState, TrialAutoActivationLabel> by storeFactory.create(
        name = TrialAutoActivationStore::class.simpleName,
        initialState = TrialAutoActivationState.Initial,
        executorFactory = { executorFactory(args) },
        reducer = { this },
    )
