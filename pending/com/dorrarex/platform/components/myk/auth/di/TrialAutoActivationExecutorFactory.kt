/*
 * Creates a TrialAutoActivationExecutor for one set of TrialAutoActivationArgs, taking everything
 * else from a DirectDI container. Its invoke fetches LicenseRepository, MykUrlInteractor,
 * NavigationRouter and MykTechnicalSupportInteractor in that order and passes the caller's args
 * last, unchanged. It follows the same token-and-key pattern as MykLicensesExecutorFactory, minus
 * the license source, state provider and agreement lookups. TrialAutoActivationStoreFactory looks
 * up a factory from TrialAutoActivationArgs to TrialAutoActivationExecutor, which is the shape
 * this class's signature has.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.TrialAutoActivationArgs
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

/**
 * The args arrive as a second parameter instead of coming from the container, which gives it the
 * shape of a factory binding rather than a provider. It has no fields, so one instance can serve
 * every call.
 */
internal class TrialAutoActivationExecutorFactory :
    (DirectDI, TrialAutoActivationArgs) -> TrialAutoActivationExecutor {
    /**
     * LicenseRepository alone uses `InstanceOrNull` with one key, and the others use `Instance` with null. The
     * unchecked casts rely on each token's type argument matching its class literal.
     */
    override fun invoke(
        bindFactory: DirectDI,
        args: TrialAutoActivationArgs
    ): TrialAutoActivationExecutor =
        TrialAutoActivationExecutor(
            bindFactory.directDI.InstanceOrNull(
                ClassTypeKey(
                    typeToken(LicenseRepositoryTypeToken(0).superType) as JVMTypeToken<LicenseRepository>,
                    LicenseRepository::class.java
                )
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(MykUrlInteractorTypeToken(0).superType) as JVMTypeToken<MykUrlInteractor>,
                    MykUrlInteractor::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(NavigationRouterTypeToken(0).superType) as JVMTypeToken<NavigationRouter>,
                    NavigationRouter::class.java
                ),
                null
            ),
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(AuthContextTypeToken(0).superType) as JVMTypeToken<MykTechnicalSupportInteractor>,
                    MykTechnicalSupportInteractor::class.java
                ),
                null
            ),
            args,
        )
}
