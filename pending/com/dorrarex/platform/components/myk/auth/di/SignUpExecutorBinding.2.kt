/*
 * Builds a MykSsoSignUpExecutor from six dependencies resolved out of a BindingContext, plus the
 * caller's ProviderSelectionArgs. Each dependency is found by a ClassTypeKey that pairs the raw
 * class with a token, made by passing the `type` of a GenericBase subclass (HandlerTypeCapture,
 * FormTypeCapture and so on) to TypeTokens.typeToken. The resolved value is then cast to that
 * class.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ProviderSelectionArgs
import app.core.RegionResolver
import app.core.SignUpForm
import app.core.SignUpValidator
import app.core.TypeTokens
import app.core.MykSignUpRepository
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor

/**
 * Each invoke call constructs a new executor and performs all six lookups again through
 * bindings.direct(). Only args passes through unchanged, as the last constructor argument. Each
 * `as` cast throws ClassCastException if a key yields an object of another type. For example,
 * RegionResolver is keyed through MapperTypeCapture and AnalyticsProvider2 through
 * ResultTypeCapture, so retyping a capture class changes which binding is read.
 */
internal object SignUpExecutorBinding : (BindingContext, ProviderSelectionArgs) -> MykSsoSignUpExecutor {
    // Factory binding: builds the sign-up executor for the given arguments
    override operator fun invoke(bindings: BindingContext, args: ProviderSelectionArgs): MykSsoSignUpExecutor =
        MykSsoSignUpExecutor(
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(HandlerTypeCapture().type), AuthComponentProvider::class.java),
                null
            ) as AuthComponentProvider,
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(FormTypeCapture().type), SignUpForm::class.java),
                null
            ) as SignUpForm,
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(ValidatorTypeCapture().type), SignUpValidator::class.java),
                null
            ) as SignUpValidator,
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(RepositoryTypeCapture().type), MykSignUpRepository::class.java),
                null
            ) as MykSignUpRepository,
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(MapperTypeCapture().type), RegionResolver::class.java),
                null
            ) as RegionResolver,
            bindings.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(ResultTypeCapture().type), AnalyticsProvider2::class.java),
                null
            ) as AnalyticsProvider2,
            args
        )
}
