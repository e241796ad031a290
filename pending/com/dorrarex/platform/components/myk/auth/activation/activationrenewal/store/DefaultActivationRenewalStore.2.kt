/*
 * Assembles the renewal store by delegating every Store call to a single instance created by the
 * factory from the injected executor and reducer, starting in the Idle state.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store

import app.core.ActivationRenewalArgs
import app.core.ActivationRenewalReducer
import app.core.ActivationRenewalState
import app.core.ActivationRenewalStore
import app.core.GetRenewalForm
import app.core.Idle
import app.core.MykState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper

/**
 * The bootstrapper dispatches GetRenewalForm with the screen args as soon as the store starts, so
 * the form fetch runs without any user intent; the executor factory returns the same injected
 * instance.
 */
class DefaultActivationRenewalStore(
    storeFactory: StoreFactory,
    executor: ActivationRenewalExecutor,
    reducer: ActivationRenewalReducer,
    args: ActivationRenewalArgs
) : ActivationRenewalStore,
    Store<MykState, ActivationRenewalState, ActivationRenewalLabel> by storeFactory.create(
        name = DefaultActivationRenewalStore::class.simpleName,
        initialState = ActivationRenewalState(Idle),
        bootstrapper = coroutineBootstrapper { dispatch(GetRenewalForm(args)) },
        executorFactory = { executor },
        reducer = reducer
    )
