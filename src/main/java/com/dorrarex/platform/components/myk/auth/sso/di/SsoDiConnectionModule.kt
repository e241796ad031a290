/*
 * Builds the Kodein bindings for single sign-on. It first imports the common network and Android
 * modules, then binds the constructor's settings, a coroutine scope, an event tracker, the remote
 * and web UIS services, and a repository that wraps the web service. Each service asks the
 * container for its settings and client provider through instance(), so those bindings have to
 * exist here or in an imported module. The web SSO module is imported last, with the same web
 * settings.
 */
package com.dorrarex.platform.components.myk.auth.sso.di

import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.UisRemoteServiceImpl
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisRepositoryImpl
import com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AuthUisServiceImpl
import app.core.AuthEventSink
import app.core.AuthEventTracker
import app.core.AuthUisService
import android.app.Application
import app.core.AuthUisRepository as CallbackMarker
import app.core.UisRemoteService as RemoteUisService
import app.core.UisSettings
import app.core.WebSsoSettings
import app.core.YandexSsoSettings
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.core.instance

class SsoDiConnectionModule(
    private val componentsCommonNetworkDiConnectionModule: ComponentsCommonNetworkDiConnectionModule,
    private val androidDiConnectionModule: AndroidDiConnectionModule,
    private val uisSettings: UisSettings,
    private val webSsoSettings: WebSsoSettings,
    private val yandexSsoSettings: YandexSsoSettings,
    private val coroutineScopeProvider: () -> CoroutineScope,
) : DiConnectionModule() {
    override fun DI.Builder.buildModule() {
        // This module binds neither a client provider nor an Application, so instance() lookups
        // for those must be met by these imports or by the web SSO import.
        DiConnectionModule.importModule(this, componentsCommonNetworkDiConnectionModule)
        DiConnectionModule.importModule(this, androidDiConnectionModule)
        bindSingleton<UisSettings> { uisSettings }

        // A provider binding runs the lambda on each lookup, so every dependent gets whatever
        // scope the lambda returns at that moment.
        bindProvider<CoroutineScope> { coroutineScopeProvider() }
        // One tracker is created lazily and shared by everything that asks for AuthEventSink.
        bindSingleton<AuthEventSink> { AuthEventTracker() }

        bindSingleton<RemoteUisService> {
            UisRemoteServiceImpl(
                uisSettings = instance(),
                clientProvider = instance(),
            )
        }

        bindSingleton<AuthUisService> {
            // Unlike uisSettings, webSsoSettings is resolved from the container rather than taken
            // from the constructor property.
            AuthUisServiceImpl(
                webSsoSettings = instance(),
                uisSettings = instance(),
                clientProvider = instance(),
            )
        }

        bindSingleton<CallbackMarker> {
            // The context is requested as Application, so the lookup fails unless an Application
            // binding is present.
            AuthUisRepositoryImpl(
                authUisService = instance(),
                webSsoSettings = instance(),
                context = instance<Application>(),
            )
        }

        // Each provider module gets its settings passed in directly instead of resolving them
        // through DI.
        // The Yandex sign-in: its SDK's token (SsoActivity) exchanged at the UIS (YandexSsoDiConnectionModule's
        // view model binding; its helper and SDK bindings are another revision's).
        bindSingleton<app.core.YandexAuthViewModel> { app.core.YandexAuthViewModel(instance(), instance(), instance()) }
        // Each lookup of the interactor resolves the singleton view model, so all callers share
        // one instance.
        bindProvider<app.core.YandexLoginInteractor> { instance<app.core.YandexAuthViewModel>() }
        // The Google and Facebook modules wait in pending/ with their providers' sign-in.
        DiConnectionModule.importModule(this, WebSsoDiConnectionModule(webSsoSettings = webSsoSettings))
    }
}
