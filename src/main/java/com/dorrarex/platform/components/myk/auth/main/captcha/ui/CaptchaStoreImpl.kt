package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.CaptchaArgs
import app.core.CaptchaIntent
import app.core.CaptchaNews
import app.core.CaptchaViewState as CaptchaState
import app.core.CaptchaStore
import app.core.MykConnectionInteractor
import app.core.MykWizardStateHolder
import app.core.StateReducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * Implementation of the [CaptchaStore] interface that manages the state and logic for the CAPTCHA screen.
 *
 * This class is part of the MVI architecture and is responsible for handling user intents,
 * executing actions, and updating the state of the CAPTCHA screen.
 *
 * @param storeFactory The factory used to create the store instance.
 * @param mykWizardStateHolder Holds the current state of the authentication wizard.
 * @param args Arguments required for initializing the CAPTCHA screen.
 * @param executorFactory A factory function for creating the [CaptchaExecutor] instance.
 * @param mykConnectionInteractor The interactor responsible for managing MyKaspersky authentication.
 */
internal class CaptchaStoreImpl(
    storeFactory: StoreFactory,
    mykWizardStateHolder: MykWizardStateHolder,
    args: CaptchaArgs,
    private val executorFactory: (CaptchaArgs) -> CaptchaExecutor,
    mykConnectionInteractor: MykConnectionInteractor
) : CaptchaStore, Store<CaptchaIntent, CaptchaState, Any> by storeFactory.create(
    name = CaptchaStore::class.simpleName,
    initialState = CaptchaState(),
    bootstrapper = CaptchaStoreBootstrapper(mykWizardStateHolder, mykConnectionInteractor),
    executorFactory = { executorFactory(args) },
    reducer = StateReducer()
)
