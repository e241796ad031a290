package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthEvent
import app.core.Executor
import app.core.LicenseScreenArgs
import app.core.LoginState
import app.core.MykAgreementInteractor
import app.core.MykSignInReducer
import app.core.MykSignInStore
import app.core.Store
import app.core.StoreFactory

/**
 * Delegates all store behaviour to the instance built by storeFactory.create.
 */
internal class MykSignInStoreImpl(
    storeFactory: StoreFactory,
    args: LicenseScreenArgs,
    private val executorFactory: (LicenseScreenArgs) -> Executor,
    mykAgreementInteractor: MykAgreementInteractor
) : MykSignInStore,
    Store<AuthEvent, LoginState, Unit> by storeFactory.create(
        name = MykSignInStore::class.simpleName,
        initialState = LoginState(
            "",
            "",
            null,
            false,
            args.qrScanEnabled,
            false,
            args.showBackArrow,
            null,
            null,
            false
        ),
        executorFactory = { executorFactory(args) },
        reducer = MykSignInReducer
    )
