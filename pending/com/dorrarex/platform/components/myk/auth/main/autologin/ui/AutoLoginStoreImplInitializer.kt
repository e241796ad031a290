package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.CoroutineBootstrapScope
import app.core.DefaultAutoLoginIntent

internal object AutoLoginStoreImplInitializer : (CoroutineBootstrapScope) -> Unit {
    override fun invoke(coroutineBootstrapper: CoroutineBootstrapScope) {
        // Each bootstrap sends DefaultAutoLoginIntent once, with no user action needed.
        coroutineBootstrapper.accept(DefaultAutoLoginIntent)
    }
}
