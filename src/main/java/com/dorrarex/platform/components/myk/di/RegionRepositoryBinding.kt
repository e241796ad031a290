/*
 * Supplies RegionRepository as a MykRegionRepositoryImpl wrapping the MykRegionWrapper held under
 * the RegionWrapperTypeToken key.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.RegionRepository
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.data.MykRegionRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper
import app.core.diContainer
import app.core.instance

internal object RegionRepositoryBinding : (BindingContext) -> RegionRepository {
    /**
     * The wrapper is passed positionally, and a null or differently typed result makes the cast
     * throw before construction.
     */
    override operator fun invoke(bindSingleton: BindingContext): RegionRepository =
        MykRegionRepositoryImpl(
            bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(RegionWrapperTypeToken().type), MykRegionWrapper::class.java),
                null
            ) as MykRegionWrapper
        )
}
