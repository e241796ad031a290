/*
 * Builds the sign-in dependency bundle by pulling six collaborators out of the binding context's
 * container and passing them by name to MykSignInDependenciesImpl. Every key is a ClassTypeKey
 * made from the type of an anonymous ObjectSerializer subclass written inline, paired with the raw
 * class of the same type. Each result is held as Any and cast only at the constructor call.
 * Nothing is cached, so each invoke repeats all six lookups.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.AutoLoginComponentFactory2
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykConnectionInteractor
import app.core.MykLicensesComponentFactory
import app.core.MykSignInComponentFactory
import app.core.MykSignInDependencies
import app.core.MykSignInDependenciesImpl
import app.core.ObjectSerializer
import app.core.TypeTokens
import app.core.WebSsoSettings
import app.core.container
import app.core.instance

/**
 * A stateless object that implements the function type, so it can be registered and called like a
 * lambda from BindingContext to MykSignInDependencies.
 */
internal object MykMain6Binding :
    (BindingContext) -> MykSignInDependencies {
    override fun invoke(bindProvider: BindingContext): MykSignInDependencies {
        // Lookups run in the order written and all finish before construction, so if one throws,
        // nothing is built. Every lookup here passes null as its second argument.
        val signInComponentFactoryInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<MykSignInComponentFactory>(TypeTokens.toTypeToken(object : ObjectSerializer<MykSignInComponentFactory>() {}.type), MykSignInComponentFactory::class.java),
                null,
            )
        val licensesComponentFactoryInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<MykLicensesComponentFactory>(TypeTokens.toTypeToken(object : ObjectSerializer<MykLicensesComponentFactory>() {}.type), MykLicensesComponentFactory::class.java),
                null,
            )
        // Keyed on AutoLoginComponentFactory2 and later passed as ssoComponentFactory.
        val ssoSignInComponentFactoryInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AutoLoginComponentFactory2>(TypeTokens.toTypeToken(object : ObjectSerializer<AutoLoginComponentFactory2>() {}.type), AutoLoginComponentFactory2::class.java),
                null,
            )
        val mykConnectionInteractorInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<MykConnectionInteractor>(TypeTokens.toTypeToken(object : ObjectSerializer<MykConnectionInteractor>() {}.type), MykConnectionInteractor::class.java),
                null,
            )
        val authComponentProviderInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<AuthComponentProvider>(TypeTokens.toTypeToken(object : ObjectSerializer<AuthComponentProvider>() {}.type), AuthComponentProvider::class.java),
                null,
            )
        val webSsoSettingsInstance: Any =
            bindProvider.container.instance(
                ClassTypeKey<WebSsoSettings>(TypeTokens.toTypeToken(object : ObjectSerializer<WebSsoSettings>() {}.type), WebSsoSettings::class.java),
                null,)
        // Each `as` throws ClassCastException if the container returned another type for that key.
        // In every pair the key's class and the cast target match, so change them together.
        return MykSignInDependenciesImpl(
            componentFactory = signInComponentFactoryInstance as MykSignInComponentFactory,
            licensesComponentFactory = licensesComponentFactoryInstance as MykLicensesComponentFactory,
            ssoComponentFactory = ssoSignInComponentFactoryInstance as AutoLoginComponentFactory2,
            connectionInteractor = mykConnectionInteractorInstance as MykConnectionInteractor,
            componentProvider = authComponentProviderInstance as AuthComponentProvider,
            webSsoSettings = webSsoSettingsInstance as WebSsoSettings,
        )
    }
}
