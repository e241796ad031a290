/*
 * Builds the sign-in store by delegating every Store member to an instance made by the MVIKotlin
 * StoreFactory, with an initial state seeded from the screen arguments.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthEvent
import com.arkivanov.mvikotlin.core.store.Executor
import app.core.ExtraMarker
import app.core.PasswordAction
import app.core.LicenseScreenArgs
import app.core.LoginState
import app.core.MykAgreementInteractor
import app.core.MykSignInReducer
import app.core.MykSignInStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * Only the QR-scan and back-arrow flags of the initial state come from args. The executor is
 * obtained by calling executorFactory with those same args, and MykSignInReducer applies the state
 * changes.
 */
internal class MykSignInStoreImpl(
    storeFactory: StoreFactory,
    args: LicenseScreenArgs,
    private val executorFactory: (LicenseScreenArgs) -> Executor<AuthEvent, ExtraMarker, LoginState, PasswordAction, Any>,
    mykAgreementInteractor: MykAgreementInteractor
) : MykSignInStore,
    Store<AuthEvent, LoginState, Any> by storeFactory.create(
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
