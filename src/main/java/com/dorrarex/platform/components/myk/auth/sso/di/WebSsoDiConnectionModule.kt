/*
 * Registers web SSO login bindings with Kodein: the supplied settings, one shared
 * SsoLoginViewModel also served as the WebLoginInteractor, and a factory wrapping that interactor
 * plus a caller's LifecycleOwner into WebLoginCallbacks.
 */
package com.dorrarex.platform.components.myk.auth.sso.di

import app.core.SsoLoginViewModel
import app.core.WebLoginCallbacks
import androidx.lifecycle.LifecycleOwner as WebLoginCallbacksArgument
import app.core.WebLoginInteractor
import app.core.WebSsoSettings
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginCallbacksImpl as WebLoginInteractorImpl
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.core.instance

class WebSsoDiConnectionModule(
    val webSsoSettings: WebSsoSettings
) : DiConnectionModule() {
    override fun DI.Builder.buildModule() {
        bindSingleton<WebSsoSettings> { webSsoSettings }
        // Built once, on first request, with its four constructor arguments resolved by type from
        // the container.
        bindSingleton<SsoLoginViewModel> {
            SsoLoginViewModel(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        // Each request returns the same singleton view model.
        bindProvider<WebLoginInteractor> {
            instance<SsoLoginViewModel>()
        }
        // Each call builds a fresh callbacks object from the given lifecycle owner.
        bindFactory<WebLoginCallbacksArgument, WebLoginCallbacks> {
            val interactor = instance<WebLoginInteractor>()
            WebLoginInteractorImpl(interactor, it)
        }
    }
}
