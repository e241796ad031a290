/*
 * Bootstraps the sign-in store by dispatching its start-up actions when the bootstrapper scope is
 * passed in.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import app.core.SsoSignInAction
import app.core.SsoScreenShown as StoreStarted
import app.core.SsoTrackScreenShown as TrackOnScreenShown

internal typealias CoroutineBootstrapScope = CoroutineBootstrapperScope<SsoSignInAction>

internal object MykSsoSignInStoreImplInit : (CoroutineBootstrapScope) -> Unit {
    override fun invoke(scope: CoroutineBootstrapScope) {
        // The actions are dispatched in this order: the store start action first, then the screen
        // tracking action.
        scope.dispatch(StoreStarted)
        scope.dispatch(TrackOnScreenShown)
    }
}
