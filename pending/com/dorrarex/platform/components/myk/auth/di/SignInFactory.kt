/*
 * Builds a SignInScreenStore as MykSignInStoreImpl for given LicenseScreenArgs, resolving the
 * input and profile state directly and handing the store a factory rather than a finished
 * executor. That factory is keyed from LicenseScreenArgs to MykSignInExecutor, the shape
 * SignInBinding provides, so building executors is left to the store.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LicenseScreenArgs
import app.core.SignInScreenStore
import app.core.TypeTokens
import app.core.UserInputState
import app.core.UserProfileState
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInStoreImpl
import app.core.direct
import app.core.instance
import app.core.factory

/** Factory binding that builds the sign-in store for the given screen arguments. */
internal object SignInFactory : (BindingContext, LicenseScreenArgs) -> SignInScreenStore {
    /**
     * args is passed to the store as-is; the instance lookups run now with null tags, while the
     * factory lookup defers executor creation until the returned function is called.
     */
    override fun invoke(
        bindFactory: BindingContext,
        args: LicenseScreenArgs
    ): SignInScreenStore = MykSignInStoreImpl(
        userInputState = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(SignInCredentialsTypeToken().type), UserInputState::class.java),
            tag = null
        ),
        licenseScreenArgs = args,
        executorFactory = bindFactory.factory(
            inputType = ClassTypeKey(TypeTokens.typeToken(SignInArgsTypeToken().type), LicenseScreenArgs::class.java),
            type = ClassTypeKey(TypeTokens.typeToken(SignInScreenTypeToken().type), MykSignInExecutor::class.java),
            tag = null
        ),
        userProfileState = bindFactory.direct().instance(
            type = ClassTypeKey(TypeTokens.typeToken(SignInFieldsTypeToken().type), UserProfileState::class.java),
            tag = null
        )
    )
}
