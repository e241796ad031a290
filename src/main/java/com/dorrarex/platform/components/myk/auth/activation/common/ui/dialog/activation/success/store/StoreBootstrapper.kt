package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store

import app.core.Callbacks
import app.core.CoroutineBootstrapScope

/**
 * Starts licence loading as soon as the store bootstraps.
 */
internal object StoreBootstrapper : (CoroutineBootstrapScope) -> Unit {
    override fun invoke(scope: CoroutineBootstrapScope) {
        scope.dispatch(Callbacks.LoadLicenceInfo)
    }
}
