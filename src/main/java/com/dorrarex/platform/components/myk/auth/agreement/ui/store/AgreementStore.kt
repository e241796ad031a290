package com.dorrarex.platform.components.myk.auth.agreement.ui.store

import app.core.AgreementIntent
import app.core.AgreementLabel
import app.core.AgreementState
import app.core.AgreementStoreArgs
import com.arkivanov.mvikotlin.core.store.Store as MviStore
import com.arkivanov.mvikotlin.core.store.StoreFactory as MviStoreFactory

/**
 * The executorFactory lambda returns the same executor instance on every call. Its labels ask the
 * component for the link warning or to close.
 */
internal class AgreementStore(
    storeFactory: MviStoreFactory,
    agreementExecutor: AgreementExecutor,
    agreementStoreArgs: AgreementStoreArgs,
) : MviStore<AgreementIntent, AgreementState, AgreementLabel> by storeFactory.create(
    name = AgreementStore::class.simpleName,
    initialState = AgreementState(agreementStoreArgs = agreementStoreArgs),
    executorFactory = { agreementExecutor },
)
