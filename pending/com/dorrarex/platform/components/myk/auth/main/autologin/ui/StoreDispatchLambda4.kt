/*
 * Forwards an agreement click: invoke casts store to ErrorSnackbarComponent and calls accept with
 * AgreementClickedIntent.INSTANCE.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.AgreementClickedIntent
import app.core.AutoLoginStore

internal class StoreDispatchLambda4(val store: AutoLoginStore) : Function0<Unit> {
    override fun invoke() {
        invoke__errorSnackbarComponent(store)
    }

    /**
     * store must also be an ErrorSnackbarComponent, or this cast throws ClassCastException.
     */
    private fun invoke__errorSnackbarComponent(target: AutoLoginStore): Unit = (target as ErrorSnackbarComponent).accept(
        AgreementClickedIntent.INSTANCE
    )
}
