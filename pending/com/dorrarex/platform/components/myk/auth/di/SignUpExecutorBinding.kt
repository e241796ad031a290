/*
 * Builds a SignUpExecutor for the given SignUpArgs by resolving six collaborators from the
 * BindingContext's container and passing the args through unchanged. Each collaborator is looked
 * up with a ClassTypeKey that pairs a type token's token with the expected Java class, so both the
 * token class and the class argument take part in choosing the binding. The lookups run in
 * constructor-argument order on every call.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsInteractor
import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykWizardStateHolder
import app.core.RegionResolver
import app.core.SignUpArgs
import app.core.SignUpValidator
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.signup.ui.SignUpExecutor
import app.core.di
import app.core.instance

/**
 * Stateless singleton that can be used wherever a (BindingContext, SignUpArgs) -> SignUpExecutor
 * function is expected.
 */
internal object SignUpExecutorBinding : (BindingContext, SignUpArgs) -> SignUpExecutor {

    /**
     * Each call constructs a new SignUpExecutor and calls di() again for each dependency. The
     * state holder is keyed with SignUpSessionTypeToken, not with the SignUpStoreTypeToken that
     * the store binding uses for the same MykWizardStateHolder class.
     */
    override fun invoke(bindFactory: BindingContext, args: SignUpArgs): SignUpExecutor =
        SignUpExecutor(
            authProvider = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpDeviceTypeToken().token),
                    AuthComponentProvider::class.java,
                ),
                null,
            ),
            stateHolder = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpSessionTypeToken().token),
                    MykWizardStateHolder::class.java,
                ),
                null,
            ),
            analyticsInteractor = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpTokenTypeToken().token),
                    AnalyticsInteractor::class.java,
                ),
                null,
            ),
            validator = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpValidatorTypeToken().token),
                    SignUpValidator::class.java,
                ),
                null,
            ),
            regionResolver = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpPolicyTypeToken().token),
                    RegionResolver::class.java,
                ),
                null,
            ),
            analyticsProvider = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpRouterTypeToken().token),
                    AnalyticsProvider2::class.java,
                ),
                null,
            ),
            args = args,
        )
}
