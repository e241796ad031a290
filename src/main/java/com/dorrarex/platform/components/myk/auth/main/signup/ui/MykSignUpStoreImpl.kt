/*
 * Builds the sign-up MVIKotlin store by delegating to storeFactory.create, wiring in the
 * bootstrapper, the executor and the reducer built from the sign-up args.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.AgreementInteractor
import app.core.MykWizardStateHolder
import app.core.SignUpArgs
import app.core.State
import app.core.DialogEvent2
import app.core.MykSignUpIntents
import app.core.MykSignUpStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * The args region takes precedence over the wizard's current regionState. isRegionPreselected is
 * true only when the args carry a region, which makes the screen show a read-only card. Each
 * executor is built from the same args.
 */
internal class MykSignUpStoreImpl(
    storeFactory: StoreFactory,
    mykWizardStateHolder: MykWizardStateHolder,
    agreementInteractor: AgreementInteractor,
    private val executorFactory: (SignUpArgs) -> MykSignUpExecutor,
    args: SignUpArgs
) : MykSignUpStore,
    Store<MykSignUpIntents, State, DialogEvent2> by storeFactory.create(
        name = MykSignUpStore::class.simpleName,
        initialState = State(
            selectedRegion = args.region ?: mykWizardStateHolder.regionState.value,
            gdprAgreementEnabled = agreementInteractor.isGdprAgreementEnabled,
            isRegionPreselected = args.region != null
        ),
        bootstrapper = signUpBootstrapper(args),
        executorFactory = { executorFactory(args) },
        reducer = mykSignUpReducer()
    )
