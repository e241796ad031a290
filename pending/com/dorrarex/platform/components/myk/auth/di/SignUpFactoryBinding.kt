/*
 * Builds the sign-up store for the given SignUpArgs and returns it as a MarkerWithBase. Three
 * collaborators are resolved from the container straight away. The executor is not resolved here:
 * the store instead receives a provider keyed by a SignUpArgs input and a SignUpExecutor output.
 * The same args are also passed to the store directly.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsInteractor
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MarkerWithBase
import app.core.MykConnectionInteractor
import app.core.MykWizardStateHolder
import app.core.SignUpArgs
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpStoreImpl
import com.dorrarex.platform.components.myk.auth.main.signup.ui.SignUpExecutor
import app.core.di
import app.core.instance
import app.core.provider

/**
 * Singleton function object that keeps no state between calls.
 */
internal object SignUpFactoryBinding :
    (BindingContext, SignUpArgs) -> MarkerWithBase {

    /**
     * Each call constructs a separate MykSignUpStoreImpl. Each key pairs a token class with a Java
     * class, for example SignUpStoreTypeToken with MykWizardStateHolder.
     */
    override fun invoke(bindFactory: BindingContext, args: SignUpArgs): MarkerWithBase =
        MykSignUpStoreImpl(
            connectionInteractor = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpCredentialsTypeToken().token),
                    MykConnectionInteractor::class.java,
                ),
                null,
            ),
            analyticsInteractor = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpFieldsTypeToken().token),
                    AnalyticsInteractor::class.java,
                ),
                null,
            ),
            stateHolder = bindFactory.di().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpStoreTypeToken().token),
                    MykWizardStateHolder::class.java,
                ),
                null,
            ),
            executorFactory = bindFactory.provider(
                ClassTypeKey(TypeTokens.typeToken(SignUpInputTypeToken().token), SignUpArgs::class.java),
                ClassTypeKey(TypeTokens.typeToken(SignUpScreenTypeToken().token), SignUpExecutor::class.java),
                null,
            ),
            args = args,
        )
}
