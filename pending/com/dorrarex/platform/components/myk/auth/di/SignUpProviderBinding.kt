/*
 * Builds the sign-up screen provider from the container alone, with no SignUpArgs input. It
 * combines one provider and six instances into an AuthScreenComponentFactories, which it returns
 * as a SignUpScreenProvider. The provider maps SignUpArgs to MarkerWithBase through the nav input
 * and nav target keys, and each instance key pairs a type token with the Java class passed beside
 * it.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthScreenComponentFactories
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CustomizationMarker
import app.core.MarkerWithBase
import app.core.SignUpArgs
import app.core.SignUpConfig
import app.core.SignUpLogger
import app.core.SignUpMetrics
import app.core.SignUpResult
import app.core.SignUpScreenProvider
import app.core.SignUpUseCase
import app.core.TypeTokens
import app.core.di
import app.core.instance

/**
 * Unlike the executor and store bindings, this one takes only a BindingContext and no SignUpArgs.
 */
internal object SignUpProviderBinding : (BindingContext) -> SignUpScreenProvider {

    /**
     * navFactory is passed as a provider with explicit SignUpArgs and MarkerWithBase type
     * arguments rather than as a resolved instance. The six instance lookups run here, in argument
     * order.
     */
    override fun invoke(bindProvider: BindingContext): SignUpScreenProvider =
        AuthScreenComponentFactories(
            navFactory = bindProvider.provider<SignUpArgs, MarkerWithBase>(
                ClassTypeKey(TypeTokens.typeToken(SignUpNavInputTypeToken().token), SignUpArgs::class.java),
                ClassTypeKey(TypeTokens.typeToken(SignUpNavTargetTypeToken().token), MarkerWithBase::class.java),
                null,
            ),
            useCase = bindProvider.di().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpUseCaseTypeToken().token), SignUpUseCase::class.java),
                null,
            ),
            metrics = bindProvider.di().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpMetricsTypeToken().token), SignUpMetrics::class.java),
                null,
            ),
            logger = bindProvider.di().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpLoggerTypeToken().token), SignUpLogger::class.java),
                null,
            ),
            config = bindProvider.di().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpConfigTypeToken().token), SignUpConfig::class.java),
                null,
            ),
            componentProvider = bindProvider.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpProviderTypeToken().token),
                    CustomizationMarker::class.java,
                ),
                null,
            ),
            result = bindProvider.di().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpResultTypeToken().token), SignUpResult::class.java),
                null,
            ),
        )
}
