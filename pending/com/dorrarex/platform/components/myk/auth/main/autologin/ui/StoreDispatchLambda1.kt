/*
 * Forwards a close click to the store: invoke casts store to ErrorSnackbarComponent and calls
 * accept with CloseClickedIntent.INSTANCE.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.AutoLoginStore
import app.core.CloseClickedIntent

internal class StoreDispatchLambda1(val store: AutoLoginStore) : Function0<Unit> {
    override fun invoke() {
        invoke__errorSnackbarComponent(store)
    }

    /**
     * store must also be an ErrorSnackbarComponent, or the cast throws ClassCastException.
     */
    private fun invoke__errorSnackbarComponent(target: AutoLoginStore): Unit = (target as ErrorSnackbarComponent).accept(
        CloseClickedIntent.INSTANCE
    )
}
