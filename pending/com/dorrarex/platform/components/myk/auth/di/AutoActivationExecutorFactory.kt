/*
 * Builds a new auto-activation executor on each call. The referrer arguments come from the caller.
 * The license repository, URL interactor, navigation router and technical support interactor come
 * from the container of the given binding context. The object itself holds no state, so every call
 * builds a new executor around the caller's referrer arguments.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LicenseRepository
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.ReferrerArgs
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.AutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.container
import app.core.get
import app.core.instance

/** Builds an [AutoActivationExecutor] for the given referrer arguments from the DI container. */
internal object AutoActivationExecutorFactory: (BindingContext, ReferrerArgs) -> AutoActivationExecutor {

    override fun invoke(bindProvider: BindingContext, referrerArgs: ReferrerArgs): AutoActivationExecutor {
        // The repository is read through the container's indexing operator. The other three
        // dependencies go through instance, with null as the second argument.
        val licenseRepository = bindProvider.container[ClassTypeKey(TypeTokens.typeToken(ProviderStateTypeToken().type), LicenseRepository::class.java)] as LicenseRepository
        val mykUrlInteractor = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(RecordTypeToken().type), MykUrlInteractor::class.java), null) as MykUrlInteractor
        val navigationRouter = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(IdentityTypeToken().type), NavigationRouter::class.java), null) as NavigationRouter
        val mykTechnicalSupportInteractor = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(CommonAuthTypeToken().type), MykTechnicalSupportInteractor::class.java), null) as MykTechnicalSupportInteractor

        // Only referrerArgs changes between calls; the four container values are looked up again
        // on every invocation.
        return AutoActivationExecutor(
            licenseRepository = licenseRepository,
            mykUrlInteractor = mykUrlInteractor,
            navigationRouter = navigationRouter,
            mykTechnicalSupportInteractor = mykTechnicalSupportInteractor,
            referrerArgs = referrerArgs
        )
    }
}
