/*
 * Builds the renewal store by delegating the whole Store interface to one created by the factory.
 * That store starts from a default ActivationRenewalStoreState and uses ActivationRenewalReducer.
 * executorFactory returns the executor passed in, so that single instance serves the store.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store

import app.core.ActivationRenewalArgs
import app.core.ActivationRenewalIntent
import app.core.ActivationRenewalStore
import app.core.ActivationRenewalStoreState
import app.core.GetRenewalForm
import app.core.SideEffect
import app.core.Store
import app.core.StoreFactory
import app.core.coroutineBootstrapper

internal class DefaultActivationRenewalStore(
    storeFactory: StoreFactory,
    args: ActivationRenewalArgs,
    executor: ActivationRenewalExecutor,
) : ActivationRenewalStore,
    Store<ActivationRenewalIntent, ActivationRenewalStoreState, SideEffect> by storeFactory.create(
        initialState = ActivationRenewalStoreState(),
        // Loads the renewal form passed in the arguments as soon as the store starts
        bootstrapper = coroutineBootstrapper {
            /**
             * args.form may be null, and the executor then loads a null form.
             */
            dispatch(GetRenewalForm(args.form))
        },
        executorFactory = { executor },
        reducer = ActivationRenewalReducer,
    )
