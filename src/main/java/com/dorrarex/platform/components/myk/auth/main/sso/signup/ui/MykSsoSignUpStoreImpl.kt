/*
 * Creates the sign-up MVI store by delegating to the factory. The initial state, bootstrapper and
 * executor are all built from the same ProviderSelectionArgs.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import app.core.SignUpIntent
import app.core.SignUpLabel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory as MviStoreFactory
import app.core.MykSsoSignUpReducer
import app.core.MykSsoSignUpState
import app.core.MykSsoSignUpStore
import app.core.MykWizardStateHolder
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import app.core.ProviderSelectionArgs

internal class MykSsoSignUpStoreImpl(
    storeFactory: MviStoreFactory,
    mykWizardStateHolder: MykWizardStateHolder,
    args: ProviderSelectionArgs,
    executorFactory: (ProviderSelectionArgs) -> MykSsoSignUpExecutor,
) : MykSsoSignUpStore, Store<SignUpIntent, MykSsoSignUpState, SignUpLabel> by storeFactory.create(
    name = MykSsoSignUpStore::class.simpleName,
    initialState = MykSsoSignUpState(
        region = args.preselectedRegion ?: mykWizardStateHolder.selectedRegion.value,
        isRegionPreselected = args.preselectedRegion != null,
        isRegionSelectable = true
    ),
    bootstrapper = coroutineBootstrapper { InitActionLambda(args)(this) },
    executorFactory = { executorFactory(args) },
    reducer = MykSsoSignUpReducer,
)
