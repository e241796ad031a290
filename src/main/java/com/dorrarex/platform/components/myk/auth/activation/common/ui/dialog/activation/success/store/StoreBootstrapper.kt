/*
 * Starts the store by dispatching LoadLicenceInfo once at bootstrap, which triggers the executor
 * to load licence data and produce dialog info.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store

import app.core.Callbacks
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope

internal object StoreBootstrapper : (CoroutineBootstrapperScope<Any>) -> Unit {
    override fun invoke(scope: CoroutineBootstrapperScope<Any>) {
        scope.dispatch(Callbacks.LoadLicenceInfo)
    }
}
