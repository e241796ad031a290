/*
 * Adapts an MVIKotlin store to the SSO sign-in store interface. At construction it builds the
 * wrapped store with a state seeded from the args, a coroutine bootstrapper that starts
 * MykSsoSignInStoreImplInit, an executor factory and SsoSignInReducer. Each Store member then
 * forwards directly to that wrapped store, so the wrapper adds no state or logic of its own.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import com.arkivanov.mvikotlin.core.store.Store as MviStore
import com.arkivanov.mvikotlin.core.store.StoreFactory as MviStoreFactory
import app.core.MykAgreementInteractor
import app.core.SsoSignInIntent as SignInIntent
import app.core.SsoSignInLabel as SignInLabel
import app.core.SsoSignInState as SignInState
import app.core.SsoSignInStore as SignInStore
import app.core.SsoSignInArgs
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper as createBootstrapper
import app.core.SsoSignInReducer
import com.arkivanov.mvikotlin.core.rx.Disposable as Subscription
import com.arkivanov.mvikotlin.core.rx.Observer as ValueObserver

internal class MykSsoSignInStoreImpl(
    storeFactory: MviStoreFactory,
    mykAgreementInteractor: MykAgreementInteractor,
    args: SsoSignInArgs,
    private val executorFactory: (SsoSignInArgs) -> MykSsoSignInExecutor,
) : SignInStore, MviStore<SignInIntent, SignInState, SignInLabel> {

    /**
     * The initial state copies showBackArrow and isRuRegion from the args. It starts with internet
     * marked connected, loading off, an enabled UI and an empty auth method list, so the list
     * holds nothing until an executor or reducer fills it.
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
        bootstrapper = createBootstrapper { MykSsoSignInStoreImplInit(this) },
        executorFactory = { executorFactory(args) },
        reducer = SsoSignInReducer,
    )

    override val state: SignInState get() = store.state

    override val isDisposed: Boolean get() = store.isDisposed

    /**
     * Initialization is delegated as-is, so the wrapped store's bootstrapper runs only when init
     * is called on this wrapper.
     */
    override fun init() = store.init()

    override fun states(observer: ValueObserver<SignInState>): Subscription = store.states(observer)

    override fun labels(observer: ValueObserver<SignInLabel>): Subscription = store.labels(observer)

    override fun accept(intent: SignInIntent) = store.accept(intent)

    override fun dispose() = store.dispose()
}
