/*
 * Builds a MykSignInExecutor for one set of LicenseScreenArgs by resolving seven untagged
 * dependencies from the binding context and passing the arguments straight through. Each
 * dependency is looked up by a ClassTypeKey that pairs the type captured by a token subclass with
 * the matching raw class, so a token and its class must name the same type. Its (BindingContext,
 * LicenseScreenArgs) shape matches the executor factory that SignInFactory requests.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CredentialFields
import app.core.LicenseScreenArgs
import app.core.LicenseSource
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.TypeTokens
import app.core.UserProfileState
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor
import app.core.direct
import app.core.instance

/** Factory binding that builds the sign-in executor for the given screen arguments. */
internal object SignInBinding : (BindingContext, LicenseScreenArgs) -> MykSignInExecutor {
    /**
     * Every lookup goes through direct().instance with a null tag, so the untagged binding for
     * each key is resolved during this call and the finished value goes straight into the
     * constructor. Parameter names do not always match the resolved types, e.g. resultRouter
     * receives an AnalyticsProvider2 and userInputState a CredentialFields, so keep each key
     * paired with its parameter when editing.
     */
    override fun invoke(
        bindFactory: BindingContext,
        args: LicenseScreenArgs
    ): MykSignInExecutor = MykSignInExecutor(
        authProvider = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(AuthComponentProviderTypeToken().type), AuthComponentProvider::class.java),
            tag = null
        ),
        router = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(NavigationRouterTypeToken().type), NavigationRouter::class.java),
            tag = null
        ),
        userProfileState = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(SignInExecutorFieldsTypeToken().type), UserProfileState::class.java),
            tag = null
        ),
        userInputState = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(SignInExecutorCredentialsTypeToken().type), CredentialFields::class.java),
            tag = null
        ),
        resultRouter = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(AnalyticsProviderTypeToken().type), AnalyticsProvider2::class.java),
            tag = null
        ),
        licenseSource = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(LicenseSourceTypeToken().type), LicenseSource::class.java),
            tag = null
        ),
        mykUrlInteractor = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(MykUrlInteractorTypeToken().type), MykUrlInteractor::class.java),
            tag = null
        ),
        licenseScreenArgs = args
    )
}
