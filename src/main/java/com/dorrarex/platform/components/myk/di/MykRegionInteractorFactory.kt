/*
 * Builds a MykRegionInteractorImpl, exposed as a MykRegionInteractor, around one RegionProvider
 * resolved from the BindingContext, keyed by the RegionProviderTypeRef token and the
 * RegionProvider class.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykRegionInteractor
import app.core.RegionProvider
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.region.MykRegionInteractorImpl
import app.core.instance
import app.core.resolver

// Resolves the bound dependencies and builds the region interactor singleton.
internal object MykRegionInteractorFactory : (BindingContext) -> MykRegionInteractor {
    override fun invoke(bindings: BindingContext): MykRegionInteractor {
        val b = bindings.resolver()
        val typeRef = RegionProviderTypeRef()
        // Each invocation resolves and wraps the provider anew; a binding that is not a
        // RegionProvider makes the cast throw, so nothing is returned.
        val cl = b.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef.type),
                RegionProvider::class.java
            ), null
        ) as RegionProvider
        val regionProvider = cl
        val mykRegionInteractorImpl =
            MykRegionInteractorImpl(regionProvider)
        return mykRegionInteractorImpl
    }
}
