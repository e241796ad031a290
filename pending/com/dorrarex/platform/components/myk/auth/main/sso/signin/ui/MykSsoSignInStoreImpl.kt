package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import app.core.MviStore
import app.core.MviStoreFactory
import app.core.MykAgreementInteractor
import app.core.SignInIntent
import app.core.SignInLabel
import app.core.SignInState
import app.core.SignInStore
import app.core.SsoSignInArgs
import app.core.SsoSignInBootstrap
import app.core.SsoSignInExecutor
import app.core.SsoSignInReducer
import app.core.Subscription
import app.core.ValueObserver
import app.core.create
import app.core.createBootstrapper

/**
 * Sign-in store; every store call is passed straight to the single store built below.
 */
internal class MykSsoSignInStoreImpl(
    storeFactory: MviStoreFactory,
    mykAgreementInteractor: MykAgreementInteractor,
    args: SsoSignInArgs,
    private val executorFactory: (SsoSignInArgs) -> SsoSignInExecutor,
) : SignInStore, MviStore<SignInIntent, SignInState, SignInLabel> {

    /**
     * Back-arrow and region flags come from args, while connectivity starts as true, loading and
     * disabled as false, and the method list starts empty.
     */
    private val store = storeFactory.create(
        name = SignInStore::class.simpleName,
        initialState = SignInState(
            showBackArrow = args.showBackArrow,
            isInternetConnected = true,
            isAuthLoading = false,
            isRuRegion = args.isRuRegion,
            authMethods = emptyList(),
            isDisabled = false,
            null,
        ),
        bootstrapper = createBootstrapper(SsoSignInBootstrap),
        executorFactory = { executorFactory(args) },
        reducer = SsoSignInReducer,
    )

    override val state: SignInState get() = store.state

    override fun states(observer: ValueObserver<SignInState>): Subscription = store.states(observer)

    override fun labels(observer: ValueObserver<SignInLabel>): Subscription = store.labels(observer)

    override fun accept(intent: SignInIntent) = store.accept(intent)

    override fun dispose() = store.dispose()
}
