/*
 * Builds the activation success dialog store by delegating the store interface to one made by
 * AppUtils.createStore, which wraps the given executor and reducer around the initial state.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store

import app.core.ActivationSuccessDialogReducer
import app.core.ActivationSuccessDialogStore
import app.core.AppUtils
import app.core.MviStore
import app.core.StoreFactory
import app.core.coroutineBootstrapper

class SuccessStore(
    storeFactory: StoreFactory,
    executor: ActivationSuccessDialogExecutor,
    reducer: ActivationSuccessDialogReducer
) : ActivationSuccessDialogStore,
    MviStore<ActivationSuccessDialogStore.Intent, ActivationSuccessDialogStore.State, ActivationSuccessDialogStore.Label> by AppUtils.createStore(
        storeFactory = storeFactory,
        name = SuccessStore::class.simpleName,
        initialState = ActivationSuccessDialogStore.State(null),
        bootstrapper = coroutineBootstrapper {},
        executorFactory = { executor },
        reducer = reducer
    )
