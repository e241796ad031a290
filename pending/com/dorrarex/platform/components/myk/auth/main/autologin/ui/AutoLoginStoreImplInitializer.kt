/*
 * Bootstrapper for the auto-login store: when invoked with the bootstrapper scope, it dispatches
 * DefaultAutoLoginIntent through that scope as the store's first input.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.DefaultAutoLoginIntent
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope

internal object AutoLoginStoreImplInitializer : (CoroutineBootstrapperScope<Any>) -> Unit {
    override fun invoke(coroutineBootstrapper: CoroutineBootstrapperScope<Any>) {
        coroutineBootstrapper.accept(DefaultAutoLoginIntent)
    }
}
