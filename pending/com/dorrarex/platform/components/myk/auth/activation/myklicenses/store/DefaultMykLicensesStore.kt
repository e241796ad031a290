/*
 * Creates the licenses store, taking its initial state from the store arguments: the screen
 * variant picks the footer, and the renewal flag is copied unchanged. When the store starts, its
 * bootstrapper requests commercial licenses using the arguments' filter. The executor is also
 * built from these same arguments.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent
import com.dorrarex.platform.components.myk.auth.models.MykLicenseScreenVariant
import app.core.AppUtils
import app.core.MviStore
import app.core.MykLicensesReducer
import app.core.MykLicensesStore
import app.core.RequestCommercialLicenses
import app.core.StoreArgs
import app.core.StoreFactory
import app.core.coroutineBootstrapper

internal class DefaultMykLicensesStore(
    storeFactory: StoreFactory,
    private val executorFactory: (args: StoreArgs) -> DefaultMykLicensesExecutor,
    reducer: MykLicensesReducer,
    args: StoreArgs
) : MykLicensesStore,
    MviStore<MykLicensesStore.Intent, MykLicensesStore.State, MykLicensesStore.Label> by AppUtils.createStore(
        storeFactory = storeFactory,
        name = DefaultMykLicensesStore::class.simpleName,
        initialState = MykLicensesStore.State(
            footer = when (args.screenVariant) {
                /**
                 * The when is an expression and must cover every variant to compile. For example,
                 * ButtonBuySubscription gives the Purchase footer.
                 */
                MykLicenseScreenVariant.ButtonUseFree -> MykLicensesComponent.Footer.Free
                MykLicenseScreenVariant.ButtonBuySubscription -> MykLicensesComponent.Footer.Purchase
                MykLicenseScreenVariant.ButtonUseAnotherLicense -> MykLicensesComponent.Footer.None
            },
            isRenewal = args.isRenewal
        ),
        bootstrapper = coroutineBootstrapper {
            // The license request starts with the store, before any intent arrives.
            dispatch(RequestCommercialLicenses(args.licenseFilter))
        },
        executorFactory = { executorFactory(args) },
        reducer = reducer
    )
