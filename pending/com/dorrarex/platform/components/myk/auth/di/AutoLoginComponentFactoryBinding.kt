/*
 * Builds an AutoLoginComponentFactory2 from a BindingContext by resolving each dependency in turn
 * and handing all five to the AutoLoginComponentFactory constructor. One dependency is a provider
 * whose keys pair an AutoLoginTypeArgs argument with an AutoLoginStore result, the same shape as
 * the invoke signature of AutoLoginStoreBinding. The other four are single instances fetched from
 * the context's container.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginComponentFactory
import app.core.AutoLoginComponentFactory2
import app.core.AutoLoginRepository
import app.core.AutoLoginStorage
import app.core.AutoLoginStore
import app.core.AutoLoginTypeArgs
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.Clock
import app.core.Logger
import app.core.TypeTokens
import app.core.container
import app.core.instance
import app.core.provider

internal object AutoLoginComponentFactoryBinding :
    (BindingContext) -> AutoLoginComponentFactory2
{
    override fun invoke(self: BindingContext): AutoLoginComponentFactory2
    {
        // Each ClassTypeKey pairs the type read from a token, built with a throwaway Int, with the
        // raw class expected back.
        val arg = self.provider(
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderArgToken(0).type), AutoLoginTypeArgs::class.java),
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderTaskToken(0).type), AutoLoginStore::class.java),
            null
        )

        // The cast throws if the container returns null or an object of another type, so no
        // factory is built.
        val repo = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderRepoToken(0).type), AutoLoginRepository::class.java),
            null
        ) as AutoLoginRepository

        val store = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderStoreToken(0).type), AutoLoginStorage::class.java),
            null
        ) as AutoLoginStorage

        val logger = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderLoggerToken(0).type), Logger::class.java),
            null
        ) as Logger
        val clock = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginProviderClockToken(0).type), Clock::class.java),
            null
        ) as Clock

        return AutoLoginComponentFactory(arg, repo, store, logger, clock)
    }
}
