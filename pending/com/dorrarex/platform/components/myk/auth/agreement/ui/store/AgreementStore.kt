package com.dorrarex.platform.components.myk.auth.agreement.ui.store

import app.core.AgreementExecutor
import app.core.AgreementIntent
import app.core.AgreementState
import app.core.AgreementStoreArgs
import app.core.MviStore
import app.core.MviStoreFactory

/**
 * The executorFactory lambda returns the same executor instance on every call. Nothing as the
 * label type means this store never publishes labels.
 */
internal class AgreementStore(
    storeFactory: MviStoreFactory,
    agreementExecutor: AgreementExecutor,
    agreementStoreArgs: AgreementStoreArgs,
) : MviStore<AgreementIntent, AgreementState, Nothing> by storeFactory.create(
    name = AgreementStore::class.simpleName,
    initialState = AgreementState(agreementStoreArgs = agreementStoreArgs),
    executorFactory = { agreementExecutor },
)
