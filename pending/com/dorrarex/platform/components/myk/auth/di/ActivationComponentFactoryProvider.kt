/*
 * Assembles the activation component factory for one binding context. It takes from the context a
 * factory whose argument key is StoreArgs and whose result key is MykLicensesStore, and it looks
 * up four single instances in the container. All five values go into ActivationComponentFactory.
 * Each lookup pairs a type token with a class and casts the result to that class, so the token's
 * type argument and the class must name the same type.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationComponent
import app.core.ActivationComponentFactory
import app.core.ActivationConfig
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentFactory
import app.core.LicenseStorage
import app.core.MykLicensesStore
import app.core.MykWizardConfiguration
import app.core.StoreArgs
import app.core.TypeTokens
import app.core.container
import app.core.instance
import app.core.factory

/** Builds the activation component factory from the licenses store factory and container dependencies. */
internal object ActivationComponentFactoryProvider:(BindingContext) -> ComponentFactory {

    override fun invoke(bindProvider: BindingContext): ComponentFactory {
        // No store is built here; the factory is passed on as it is, to be applied to store
        // arguments later.
        val factory = bindProvider.factory(
            ClassTypeKey(TypeTokens.typeToken(ActivationStateTypeToken().type), StoreArgs::class.java),
            ClassTypeKey(TypeTokens.typeToken(ActivationProviderTypeToken().type), MykLicensesStore::class.java),
            null
        )
        // If the container hands back an object of another type, this cast and the three below
        // throw ClassCastException.
        val activationComponent = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(LicenseSourceTypeToken().type), ActivationComponent::class.java), null) as ActivationComponent
        val activationConfig = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(ConfigTypeToken().type), ActivationConfig::class.java), null) as ActivationConfig
        val licenseStorage = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(StorageTypeToken().type), LicenseStorage::class.java), null) as LicenseStorage
        val mykWizardConfiguration = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(SettingsTypeToken().type), MykWizardConfiguration::class.java), null) as MykWizardConfiguration

        return ActivationComponentFactory(
            storeFactory = factory,
            activationComponent = activationComponent,
            activationConfig = activationConfig,
            licenseStorage = licenseStorage,
            mykWizardConfiguration = mykWizardConfiguration
        )
    }
}
