package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import shared.AutoLoginStore
import shared.SkipClickedIntent

/**
 * Dispatches SkipClickedIntent; throws ClassCastException unless store is also an
 * ErrorSnackbarComponent.
 */
internal class StoreDispatchLambda3(val store: AutoLoginStore) : Function0<Unit> {
    override fun invoke() {
        invoke__errorSnackbarComponent(store)
    }

    private fun invoke__errorSnackbarComponent(target: AutoLoginStore): Unit = (target as ErrorSnackbarComponent).accept(
        SkipClickedIntent.INSTANCE
    )
}
