/*
 * Builds the auto-login MVI store by delegating Store to one made by the given StoreFactory, with
 * its initial state seeded from args and the current connection state. SimpleBootstrapper
 * dispatches StartLogin when the store starts, so the executor begins logging in without any user
 * intent. Each executor is made by executorFactory from the same args, and AutoLoginReducer folds
 * the executor's messages into AutoLoginState2.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.AgreementRepository
import app.core.AuthComponentProvider
import app.core.AutoLoginIntent
import app.core.AutoLoginState2
import app.core.AutoLoginStore
import app.core.AutoLoginArgs as AutoLoginTypeArgs
import app.core.RssAutoLoginType
import app.core.StartLogin
import app.core.AutoLoginReducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * isConnected() is read only once, when the store is built, so the initial connection flag
 * reflects that moment and not later changes.
 */
internal class AutoLoginStoreImpl(
	storeFactory: StoreFactory,
	args: AutoLoginTypeArgs,
	private val executorFactory: (AutoLoginTypeArgs) -> AutoLoginExecutor,
	mykAgreementInteractor: AgreementRepository,
	mykConnectionInteractor: AuthComponentProvider,
) : AutoLoginStore, Store<AutoLoginIntent, AutoLoginState2, Any> by storeFactory.create(
		name = AutoLoginStore::class.simpleName,
		initialState = AutoLoginState2(
			args.type,
			null,
			args.showBackOnInitialScreens,
			args.showVpnDisclaimer,
			null, // the product the linked app named is not in its registration data
			false,
			mykConnectionInteractor.isConnected(),
		),
		bootstrapper = SimpleBootstrapper(StartLogin),
		executorFactory = { executorFactory(args) },
		reducer = AutoLoginReducer,
	)
