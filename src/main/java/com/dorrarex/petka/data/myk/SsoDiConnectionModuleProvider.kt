/*
 * Builds the SSO module from the builder's network and Android modules and a scope provider that
 * defers to the builder's coroutine scope. UIS and Yandex settings are built with no arguments,
 * and web SSO is given the Yandex and VK account portals, each paired with true.
 */
package com.dorrarex.petka.data.myk

import app.core.UisSettings
import app.core.WebSsoSettings
import app.core.YandexSsoSettings
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.di.SsoDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class SsoDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> SsoDiConnectionModule {
  override fun invoke(): SsoDiConnectionModule = SsoDiConnectionModule(
    componentsCommonNetworkDiConnectionModule = builder.componentsCommonNetworkDiConnectionModule,
    uisSettings = UisSettings(),
    webSsoSettings = WebSsoSettings(preselectedProviders = listOf(
    ProviderType.AccountPortal.Yandex to true,
    ProviderType.AccountPortal.VK to true
    )),
    yandexSsoSettings = YandexSsoSettings(),
    androidDiConnectionModule = builder.androidDiConnectionModule,
    coroutineScopeProvider = SsoCoroutineScopeProvider(builder)
  )
}
