package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import com.dorrarex.platform.components.myk.core.domain.isConnected
import app.core.AgreementRepository
import app.core.AuthComponentProvider
import app.core.AutoLoginIntent
import app.core.AutoLoginState2
import app.core.AutoLoginStore
import app.core.AutoLoginStoreFactory
import app.core.AutoLoginTypeArgs
import app.core.RssAutoLoginType
import app.core.StartLogin
import app.core.StateStore
import app.core.StoreReducer
import app.core.Subscription
import app.core.ValueObserver
import app.core.createBootstrapper

/**
 * Delegates every call to a store built by the factory. The bootstrapper dispatches StartLogin, so
 * login begins as soon as the store starts.
 */
internal class AutoLoginStoreImpl(
	storeFactory: AutoLoginStoreFactory,
	args: AutoLoginTypeArgs,
	private val executorFactory: (AutoLoginTypeArgs) -> AutoLoginExecutor,
	mykAgreementInteractor: AgreementRepository,
	mykConnectionInteractor: AuthComponentProvider,
) : AutoLoginStore, StateStore<AutoLoginIntent, AutoLoginState2, Any> {

	/**
	 * The product is taken only for RssAutoLoginType and is null otherwise. The connection flag is
	 * read once, when the store is created.
	 */
	private val store = storeFactory.create(
		name = AutoLoginStore::class.simpleName,
		initialState = AutoLoginState2(
			args.autoLoginType,
			null,
			args.isFirstLaunch,
			args.isConsentCheckboxChecked,
			(args.autoLoginType as? RssAutoLoginType)?.registrationData?.product,
			false,
			mykConnectionInteractor.isConnected(),
		),
		bootstrapper = createBootstrapper { dispatch(StartLogin) },
		executorFactory = { executorFactory(args) },
		reducer = StoreReducer(1),
	)

	override fun observeStates(observer: ValueObserver<AutoLoginState2>): Subscription =
		store.observeStates(observer)

	override fun accept(intent: AutoLoginIntent) {
		store.accept(intent)
	}

	override fun observeLabels(observer: ValueObserver<Any>): Subscription =
		store.observeLabels(observer)

	override fun dispose() {
		store.dispose()
	}

	override val state: AutoLoginState2
		get() = store.stateHolder.value as AutoLoginState2
}
