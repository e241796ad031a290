/*
 * Turns a BindingContext into an AutoActivationComponentFactory by reading three untagged entries
 * and passing them to DefaultAutoActivationComponentFactory. The store entry is read with factory
 * called on the context itself, while the activation router and wizard configuration go through
 * direct().instance. Each key joins a token's generic type to its raw class; every token object is
 * built with 0, and only its type is read. AgreementFactoryProvider also requests
 * MykWizardConfiguration, but here it is looked up through a different token class.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoActivationComponentFactory
import app.core.AutoActivationStore
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.DefaultAutoActivationComponentFactory
import app.core.ActivationRouter
import app.core.JavaTypeToken
import app.core.MykWizardConfiguration
import app.core.ReferrerArgs
import app.core.TypeTokens
import app.core.direct
import app.core.instance
import app.core.factory

/**
 * Wires the default auto-activation component factory from a store factory, the activation router
 * and the wizard configuration, all untagged.
 */
object AutoActivationComponentProvider : (BindingContext) -> AutoActivationComponentFactory {
    /**
     * Builds a fresh DefaultAutoActivationComponentFactory on each call. The lookups run in
     * argument order, store factory first. Callers see the result only as the
     * AutoActivationComponentFactory interface. Because the casts are unchecked, a token that
     * names another type is not caught here.
     */
    override fun invoke(bindProvider: BindingContext): AutoActivationComponentFactory {
        // The store comes as a factory rather than an instance. keyF is the argument type,
        // ReferrerArgs, and keyT the result, matching AutoActivationStoreProvider's
        // (BindingContext, ReferrerArgs) signature.
        return DefaultAutoActivationComponentFactory(
            autoActivationStoreFactory = bindProvider.factory(
                keyF = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykActivationReferrerArgsTypeToken(0).type) as JavaTypeToken<ReferrerArgs>,
                    clazz = ReferrerArgs::class.java
                ),
                keyT = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykActivationAutoActivationStoreTypeToken(0).type) as JavaTypeToken<AutoActivationStore>,
                    clazz = AutoActivationStore::class.java
                ),
                tag = null,
            ),
            activationRouter = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykActivationRouterTypeToken(0).type) as JavaTypeToken<ActivationRouter>,
                    clazz = ActivationRouter::class.java,
                ),
                tag = null,
            ),
            wizardConfigurationProvider = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykActivationWizardConfigurationTypeToken(0).type) as JavaTypeToken<MykWizardConfiguration>,
                    clazz = MykWizardConfiguration::class.java,
                ),
                tag = null,
            )
        )
    }
}
