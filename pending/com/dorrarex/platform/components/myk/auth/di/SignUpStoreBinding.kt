/*
 * Builds a SignUpStore as a MykSsoSignUpStoreImpl. Its inputs are a MykSignUpService and a
 * MykSignUpRepository resolved from the BindingContext, the caller's ProviderSelectionArgs, and a
 * factory fetched from the same context. The factory is looked up with two keys, one for
 * ProviderSelectionArgs and one for MykSsoSignUpExecutor, the same types SignUpExecutorBinding
 * takes and returns.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykSignUpRepository
import app.core.MykSignUpService
import app.core.ProviderSelectionArgs
import app.core.SignUpStore
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpStoreImpl
import app.core.direct
import app.core.instance
import app.core.factory

/**
 * The repository is keyed through DependencyTypeCapture, while SignUpExecutorBinding keys the same
 * MykSignUpRepository type through RepositoryTypeCapture; both captures name one type. A new store
 * is constructed on each call, and the factory is handed over without being called here.
 */
internal object SignUpStoreBinding : (BindingContext, ProviderSelectionArgs) -> SignUpStore {
    // Factory binding: builds the sign-up store for the given arguments, with a factory for its executor
    override operator fun invoke(bindings: BindingContext, args: ProviderSelectionArgs): SignUpStore =
        MykSsoSignUpStoreImpl(
            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(ServiceTypeCapture().type),
                    MykSignUpService::class.java
                ),
                null
            ) as MykSignUpService,
            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(DependencyTypeCapture().type),
                    MykSignUpRepository::class.java
                ),
                null
            ) as MykSignUpRepository,
            args,
            bindings.factory(
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpArgTypeCapture().type),
                    ProviderSelectionArgs::class.java
                ),
                ClassTypeKey(
                    TypeTokens.typeToken(SignUpViewTypeCapture().type),
                    MykSsoSignUpExecutor::class.java
                ),
                null
            )
        )
}
