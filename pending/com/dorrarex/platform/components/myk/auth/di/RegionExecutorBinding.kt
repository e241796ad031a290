/*
 * Builds a MykChooseRegionExecutor from a BindingContext. The singleton object implements
 * (BindingContext) -> MykChooseRegionExecutor, so whatever holds it can call it like a lambda.
 * Each call resolves four dependencies through the context's DI access and passes them to the
 * executor's constructor. No state is kept between calls, so every call constructs a new executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.GenericTypeToken
import app.core.RegionInteractor
import app.core.RegionResolver
import app.core.TypeTokens
import app.core.WizardStateHolder
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor
import app.core.diAccess
import app.core.resolve

// Provider binding that builds the region chooser executor from its DI dependencies.
object RegionExecutorBinding : (BindingContext) -> MykChooseRegionExecutor {

    /**
     * Each key pairs TypeTokens.typeToken of a token's superType with the raw Class. The cast to
     * GenericTypeToken<T> is checked at runtime only against GenericTypeToken itself, because the
     * type argument is erased.
     */
    override operator fun invoke(this_: BindingContext): MykChooseRegionExecutor {
        // Named arguments are still evaluated in the order written, so dependencies resolve from
        // top to bottom. If any resolve call throws, the later ones are never attempted and no
        // executor is built.
        return MykChooseRegionExecutor(
                wizardStateHolder = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(RegionWizardStateHolderTypeToken(0).superType)
                                        as GenericTypeToken<WizardStateHolder>,
                                WizardStateHolder::class.java
                        ),
                        null
                ),
                regionInteractor = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(RegionInteractorTypeToken(0).superType)
                                        as GenericTypeToken<RegionInteractor>,
                                RegionInteractor::class.java
                        ),
                        null
                ),
                regionResolver = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(RegionResolverTypeToken().superType)
                                        as GenericTypeToken<RegionResolver>,
                                RegionResolver::class.java
                        ),
                        null
                ),
                analyticsProvider = this_.diAccess().resolve(
                        ClassTypeKey(
                                TypeTokens.typeToken(RegionAnalyticsProviderTypeToken(0).superType)
                                        as GenericTypeToken<AnalyticsProvider2>,
                                AnalyticsProvider2::class.java
                        ),
                        null
                )
        )
    }
}
