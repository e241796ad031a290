/*
 * Builds the auto-activation store by delegating all Store behaviour to an instance created by the
 * given StoreFactory, starting from the Initial state. The executor factory is bound to the args
 * passed here, and the reducer returns the state unchanged, so results leave the store only as
 * news.
 */
package com.dorrarex.platform.components.myk.auth.activation.autoactivation.store

import app.core.AutoActivationIntent
import app.core.AutoActivationState
import app.core.AutoActivationStore
import com.arkivanov.mvikotlin.core.store.Store as MviStore
import app.core.ReferrerArgs
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class DefaultAutoActivationStore(
        storeFactory: StoreFactory,
        executorFactory: (args: ReferrerArgs) -> AutoActivationExecutor,
        args: ReferrerArgs
) : AutoActivationStore,
    MviStore<AutoActivationIntent, AutoActivationState, Any> by storeFactory.create(
            name = AutoActivationStore::class.simpleName,
            initialState = AutoActivationState.Initial,
            executorFactory = { executorFactory(args) },
            reducer = { this },
    )
