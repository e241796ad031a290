/*
 * Assembles the SignInScreenProvider at the top of the sign-in chain: it receives a factory from
 * LicenseScreenArgs to SignInScreenStore, the shape SignInFactory provides, and that binding in
 * turn asks for executors of the shape SignInBinding provides. The remaining eight collaborators
 * are resolved once, untagged, through direct().instance when this provider runs. Unlike the other
 * two bindings it takes no screen arguments, so a single provider can obtain stores for different
 * LicenseScreenArgs through its factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ConsentsProvider
import app.core.ContinueSignInProvider
import app.core.ContinueSignUpProvider
import app.core.LicenseScreenArgs
import app.core.RestoreEntitlementsProvider
import app.core.SignInInternalProvider
import app.core.SignInOrSignUpProvider
import app.core.SignInScreenProvider
import app.core.SignInScreenProviderImpl
import app.core.SignInScreenStore
import app.core.TypeTokens
import app.core.UserCredentialsProvider
import app.core.UserProfileProvider
import app.core.direct
import app.core.instance
import app.core.factory

/** Provider binding that assembles the sign-in screen provider from its dependencies. */
internal object SignInProvider : (BindingContext) -> SignInScreenProvider {
    /**
     * Each key pairs a token's captured type with the same raw class; the instance calls pass key
     * and tag positionally, where the null second argument selects the untagged binding, matching
     * the named tag = null in the factory call and the other bindings.
     */
    override fun invoke(bindProvider: BindingContext): SignInScreenProvider {
        // executorFactory here receives the SignInScreenStore factory; no executor is resolved in
        // this binding.
        return SignInScreenProviderImpl(
            executorFactory = bindProvider.factory(
                inputType = ClassTypeKey(TypeTokens.typeToken(SignInProviderArgsTypeToken().type), LicenseScreenArgs::class.java),
                type = ClassTypeKey(TypeTokens.typeToken(SignInStoreTypeToken().type), SignInScreenStore::class.java),
                tag = null
            ),
            consentsProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignInConsentsTypeToken().type), ConsentsProvider::class.java),
                null
            ),
            signInOrSignUpProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignInOrSignUpTypeToken().type), SignInOrSignUpProvider::class.java),
                null
            ),
            userCredentialsProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignInCredentialsResultTypeToken().type), UserCredentialsProvider::class.java),
                null
            ),
            userProfileProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(UserProfileTypeToken().type), UserProfileProvider::class.java),
                null
            ),
            continueSignInProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignInContinueTypeToken().type), ContinueSignInProvider::class.java),
                null
            ),
            continueSignUpProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignUpContinueTypeToken().type), ContinueSignUpProvider::class.java),
                null
            ),
            restoreEntitlementsProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(RestoreTypeToken().type), RestoreEntitlementsProvider::class.java),
                null
            ),
            internalProvider = bindProvider.direct().instance(
                ClassTypeKey(TypeTokens.typeToken(SignInInternalTypeToken().type), SignInInternalProvider::class.java),
                null
            )
        )
    }
}
