package com.dorrarex.platform.components.myk.auth.activation.autoactivation.store

import app.core.AppUtils
import app.core.AutoActivationIntent
import app.core.AutoActivationState
import app.core.AutoActivationStore
import app.core.MviStore
import app.core.ReferrerArgs
import app.core.StoreFactory

/**
 * The lambda captures args, so the executor that createStore builds uses the same referrer code
 * this store was constructed with.
 */
internal class DefaultAutoActivationStore(
        storeFactory: StoreFactory,
        executorFactory: (args: ReferrerArgs) -> AutoActivationExecutor,
        args: ReferrerArgs
) : AutoActivationStore,
    MviStore<AutoActivationIntent, AutoActivationState, Any> by AppUtils.createStore(
            storeFactory = storeFactory,
            name = AutoActivationStore::class.simpleName,
            initialState = AutoActivationState.Initial,
            executorFactory = { executorFactory(args) }
    )
