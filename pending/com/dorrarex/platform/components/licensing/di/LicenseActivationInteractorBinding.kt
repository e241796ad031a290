/*
 * Builds the LicenseRepository by pulling twelve dependencies out of the container in the binding
 * context and passing them to LicenseActivationInteractorImpl. Each lookup uses a ClassTypeKey
 * made of two parts: the type read from a token class defined in this package, and the raw Java
 * class. The lookups run one after another inside invoke, before the constructor call. The first
 * failing lookup therefore stops the build. Each call to invoke creates a new
 * LicenseActivationInteractorImpl.
 */
package com.dorrarex.platform.components.licensing.di

import android.content.Context
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ContactItem
import app.core.DisTokenProvider
import app.core.KsnTimeControlProvider
import app.core.LicenseConfig
import app.core.LicenseClient
import app.core.LicenseController
import app.core.LicenseInteropService
import app.core.LicenseRenewalPolicy
import app.core.LicenseRepository
import app.core.LicensingConfiguration
import app.core.NetworkStatusProvider
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import app.core.container
import app.core.instance

/**
 * The object is the function itself, so it can be registered wherever a (BindingContext) ->
 * LicenseRepository factory is expected.
 */
internal object LicenseActivationInteractorBinding : (BindingContext) -> LicenseRepository {
    override fun invoke(builderContext: BindingContext): LicenseRepository {
        // The token fixes the generic type in the key, and Context::class.java gives the raw
        // class; both go into the same ClassTypeKey.
        val context = builderContext.container().instance(ClassTypeKey<Context>(TypeTokens.typeToken(ContextTypeToken().type), Context::class.java), null)
        val licensingConfiguration = builderContext.container().instance(ClassTypeKey<LicensingConfiguration>(TypeTokens.typeToken(StorageTypeToken().type),LicensingConfiguration::class.java), null)
        val licenseConfig = builderContext.container().instance(ClassTypeKey<LicenseConfig>(TypeTokens.typeToken(ConfigTypeToken().type),LicenseConfig::class.java), null)
        val licenseRenewalPolicy = builderContext.container().instance(ClassTypeKey<LicenseRenewalPolicy>(TypeTokens.typeToken(ControllerTypeToken().type),LicenseRenewalPolicy::class.java), null)
        val disTokenProvider = builderContext.container().instance(ClassTypeKey<DisTokenProvider>(TypeTokens.typeToken(ProviderTypeToken().type),DisTokenProvider::class.java), null)
        val licenseInteropService = builderContext.container().instance(ClassTypeKey<LicenseInteropService>(TypeTokens.typeToken(ReceiverTypeToken().type),LicenseInteropService::class.java), null)
        val contactItem = builderContext.container().instance(ClassTypeKey<ContactItem>(TypeTokens.typeToken(RepositoryTypeToken().type),ContactItem::class.java), null)
        val licenseClient = builderContext.container().instance(ClassTypeKey<LicenseClient>(TypeTokens.typeToken(ClientTypeToken().type),LicenseClient::class.java), null)
        val ksnTimeControlWrapper = builderContext.container().instance(ClassTypeKey<KsnTimeControlWrapper>(TypeTokens.typeToken(TimeControlTypeToken().type),KsnTimeControlWrapper::class.java), null)
        // A class literal cannot carry the LicenseController element type because of erasure, so
        // the full Set<LicenseController> type comes from SetTypeToken while the raw class is just
        // Set.
        val licenseControllers = builderContext.container().instance(ClassTypeKey<Set<LicenseController>>(TypeTokens.typeToken(SetTypeToken().type),Set::class.java), null)
        val networkStatusProvider = builderContext.container().instance(ClassTypeKey<NetworkStatusProvider>(TypeTokens.typeToken(LicenseTypeToken().type),NetworkStatusProvider::class.java), null)
        val ksnTimeControlProvider = builderContext.container().instance(ClassTypeKey<KsnTimeControlProvider>(TypeTokens.typeToken(ServiceTypeToken().type),KsnTimeControlProvider::class.java), null)
        // Arguments are passed by position, so this order must follow the
        // LicenseActivationInteractorImpl constructor parameter order.
        return LicenseActivationInteractorImpl(context, licensingConfiguration, licenseConfig, licenseRenewalPolicy, disTokenProvider, licenseInteropService, contactItem, licenseClient, ksnTimeControlWrapper, licenseControllers,networkStatusProvider,ksnTimeControlProvider)
    }
}
