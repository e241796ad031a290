package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import app.core.MviStore
import app.core.MviStoreFactory
import app.core.MykSsoSignUpReducer
import app.core.MykSsoSignUpState
import app.core.MykSsoSignUpStore
import app.core.MykWizardStateHolder
import app.core.ProviderSelectionArgs
import app.core.createBootstrapper

/**
 * A region from args takes priority over the wizard's selected region, and isRegionPreselected is
 * true only in that case. Region selection always starts enabled.
 */
internal class MykSsoSignUpStoreImpl(
    storeFactory: MviStoreFactory,
    mykWizardStateHolder: MykWizardStateHolder,
    args: ProviderSelectionArgs,
    executorFactory: (ProviderSelectionArgs) -> Any,
) : MykSsoSignUpStore, MviStore by storeFactory.create(
    name = MykSsoSignUpStore::class.simpleName,
    initialState = MykSsoSignUpState(
        region = args.preselectedRegion ?: mykWizardStateHolder.selectedRegion.value,
        isRegionPreselected = args.preselectedRegion != null,
        isRegionSelectable = true
    ),
    bootstrapper = createBootstrapper { dispatch(args) },
    executorFactory = { executorFactory(args) },
    reducer = MykSsoSignUpReducer,
)
