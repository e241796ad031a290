/*
 * Creates the LicenseRenewalPolicy by resolving five dependencies from the container and passing
 * them to LicenseTicketRepositoryImpl. Each dependency is looked up with a ClassTypeKey that pairs
 * a token's type with the raw class. The lookups run in order inside invoke, and a new
 * LicenseTicketRepositoryImpl is built on every call.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.CertificatesProvider
import app.core.ClassTypeKey
import app.core.ComponentContext
import app.core.LicenseRenewalPolicy
import app.core.LicensingConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.data.LicenseTicketRepositoryImpl
import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import app.core.container
import app.core.instance

/**
 * Being a function object, it can be registered directly as a (BindingContext) ->
 * LicenseRenewalPolicy factory.
 */
internal object LicenseTicketRepositoryBinding : (BindingContext) -> LicenseRenewalPolicy {
    override fun invoke(builderContext: BindingContext): LicenseRenewalPolicy {
        // The explicit type on this val pins the result of the generic instance call; later
        // lookups let the key's type parameter decide it.
        val instrumentalCryptographyWrapper: InstrumentalCryptographyWrapper = builderContext.container().instance(ClassTypeKey<InstrumentalCryptographyWrapper>(
            TypeTokens.typeToken(InstrumentalCryptographyTypeToken().type),
            InstrumentalCryptographyWrapper::class.java
        ), null)

        val licensingConfiguration = builderContext.container().instance(ClassTypeKey<LicensingConfiguration>(TypeTokens.typeToken(CoreServiceTypeToken().type),
                LicensingConfiguration::class.java
        ), null)

        val componentContext = builderContext.container().instance(ClassTypeKey<ComponentContext>(TypeTokens.typeToken(LicenseCoreServiceTypeToken().type),
                ComponentContext::class.java
        ), null)

        val certificatesProvider = builderContext.container().instance(ClassTypeKey<CertificatesProvider>(TypeTokens.typeToken(CryptoProviderTypeToken().type),
                CertificatesProvider::class.java
        ), null)

        val ksnTimeControlWrapper = builderContext.container().instance(ClassTypeKey<KsnTimeControlWrapper>(TypeTokens.typeToken(KsnTimeControlSecondTypeToken().type),
                KsnTimeControlWrapper::class.java
        ), null)

        // Arguments are positional and must follow the LicenseTicketRepositoryImpl constructor
        // order.
        return LicenseTicketRepositoryImpl(instrumentalCryptographyWrapper,licensingConfiguration,componentContext,certificatesProvider,ksnTimeControlWrapper)
    }
}
