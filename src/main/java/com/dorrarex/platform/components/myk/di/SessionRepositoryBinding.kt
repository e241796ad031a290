/*
 * Builds a MykSessionRepositoryImpl from two container lookups: the MykSessionWrapper, passed as
 * sessionNative, and the ComponentsMykCoreConfiguration, passed as configuration.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ComponentsMykCoreConfiguration
import app.core.SessionRepository
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.data.MykSessionRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import app.core.diContainer
import app.core.instance

internal object SessionRepositoryBinding : (BindingContext) -> SessionRepository {
    /**
     * The lookups run in written argument order, wrapper first. The configuration key is built
     * from SessionPhoneTypeToken, not the PhoneDataTypeToken that MykDataStoreBinding uses. Either
     * non-null cast throws on a null or mistyped result.
     */
    override operator fun invoke(bindSingleton: BindingContext): SessionRepository =
        MykSessionRepositoryImpl(
            sessionNative = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(SessionWrapperTypeToken().type), MykSessionWrapper::class.java),
                null
            ) as MykSessionWrapper,
            configuration = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(SessionPhoneTypeToken().type), ComponentsMykCoreConfiguration::class.java),
                null
            ) as ComponentsMykCoreConfiguration
        )
}
