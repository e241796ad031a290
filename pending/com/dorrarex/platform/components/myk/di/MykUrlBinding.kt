/*
 * Assembles a DefaultMykUrlInteractor from six container lookups, one per constructor argument.
 * Each lookup is keyed by a ClassTypeKey that pairs a token's type with the expected class. Kotlin
 * evaluates the named arguments in written order, so the configuration is resolved first and the
 * LitePortalInteractor last.
 */
package com.dorrarex.platform.components.myk.di

import app.core.AccountInfoInteractor
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.LitePortalInteractor
import app.core.MykCoreConfig
import app.core.MykRepository
import app.core.MykUrlInteractor
import app.core.NetworkGateway
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import app.core.diContainer
import app.core.instance

internal object MykUrlBinding : (BindingContext) -> MykUrlInteractor {
    /**
     * Every result is cast to a non-null type, so one absent or mistyped dependency throws and
     * none of the later lookups run. ComponentsMykCoreConfiguration is fetched here through
     * UrlConfigTypeToken, while MykDataStoreBinding and SessionRepositoryBinding build their keys
     * for the same class from PhoneDataTypeToken and SessionPhoneTypeToken.
     */
    override operator fun invoke(bindSingleton: BindingContext): MykUrlInteractor =
        DefaultMykUrlInteractor(
            config = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlConfigTypeToken().type), ComponentsMykCoreConfiguration::class.java),
                null
            ) as ComponentsMykCoreConfiguration,
            coreConfig = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlSettingsTypeToken().type), MykCoreConfig::class.java),
                null
            ) as MykCoreConfig,
            accountInfoInteractor = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlHostTypeToken().type), AccountInfoInteractor::class.java),
                null
            ) as AccountInfoInteractor,
            networkGateway = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlPortTypeToken().type), NetworkGateway::class.java),
                null
            ) as NetworkGateway,
            mykRepository = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlJustTypeToken().type), MykRepository::class.java),
                null
            ) as MykRepository,
            litePortalInteractor = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(UrlPolicyTypeToken().type), LitePortalInteractor::class.java),
                null
            ) as LitePortalInteractor
        )
}
