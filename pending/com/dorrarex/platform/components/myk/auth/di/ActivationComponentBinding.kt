/*
 * Builds the activation component from a binding context. It asks the context for a factory that
 * maps an ActivationRequest to an ActivationFactory, then looks up an ActivationPolicy and a
 * MykWizardConfiguration. All three go to ActivationComponentImpl. Each lookup pairs a type
 * token's captured type with a raw class inside a ClassTypeKey.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationComponent
import app.core.ActivationComponentImpl
import app.core.ActivationFactory
import app.core.ActivationPolicy
import app.core.ActivationRequest
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykWizardConfiguration
import app.core.TypeTokens
import app.core.direct
import app.core.instance
import app.core.factory

object ActivationComponentBinding : (BindingContext) -> ActivationComponent {
    override fun invoke(context: BindingContext): ActivationComponent {
        // Factory that creates an ActivationFactory for each ActivationRequest
        val storeFactory = context.factory(
            ClassTypeKey(TypeTokens.fromType(ActivationRequestTypeToken().type), ActivationRequest::class.java),
            ClassTypeKey(TypeTokens.fromType(ActivationFactoryTypeToken().type), ActivationFactory::class.java),
            null
        )

        // The policy and configuration are fetched on every invoke, in the order the constructor
        // expects: factory, policy, configuration.
        return ActivationComponentImpl(
            storeFactory,
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(ActivationPolicyTypeToken().type), ActivationPolicy::class.java), null),
            context.direct().instance(ClassTypeKey(
                TypeTokens.fromType(ActivationConfigTypeToken().type),
                MykWizardConfiguration::class.java
            ), null),
        )
    }
}
