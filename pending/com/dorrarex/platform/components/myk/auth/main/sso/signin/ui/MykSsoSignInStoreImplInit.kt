package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import app.core.CoroutineBootstrapScope
import app.core.StoreStarted
import app.core.TrackOnScreenShown

internal object MykSsoSignInStoreImplInit : (CoroutineBootstrapScope) -> Unit {
    override fun invoke(scope: CoroutineBootstrapScope) {
        // StoreStarted is dispatched before screen tracking, in this order.
        scope.dispatch(StoreStarted)
        scope.dispatch(TrackOnScreenShown)
    }
}
