/*
 * Wraps a store so that a skip click can be passed around as a no-argument callback.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.AutoLoginStore
import app.core.SkipClickedIntent

/**
 * Dispatches SkipClickedIntent; throws ClassCastException unless store is also an
 * ErrorSnackbarComponent.
 */
internal class StoreDispatchLambda3(val store: AutoLoginStore) : Function0<Unit> {
    override fun invoke() {
        invoke__errorSnackbarComponent(store)
    }

    /**
     * The cast runs only on each click, so a wrong store type fails then and not at construction.
     */
    private fun invoke__errorSnackbarComponent(target: AutoLoginStore): Unit = (target as ErrorSnackbarComponent).accept(
        SkipClickedIntent.INSTANCE
    )
}
