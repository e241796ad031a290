/*
 * Builds a MykRepositoryProviderImpl by resolving the MykRepository it wraps, keyed by the
 * JustTypeToken type plus the MykRepository class.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykRepository
import app.core.MykRepositoryProvider
import app.core.MykRepositoryProviderImpl
import app.core.TypeTokens
import app.core.diContainer
import app.core.instance

internal object MykRepositoryProviderBinding : (BindingContext) -> MykRepositoryProvider {
    /**
     * If the lookup returns null or another type, the non-null cast throws and no provider is
     * built.
     */
    override operator fun invoke(bindSingleton: BindingContext): MykRepositoryProvider =
        MykRepositoryProviderImpl(
            mykRepository = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(JustTypeToken().type), MykRepository::class.java),
                null
            ) as MykRepository
        )
}
