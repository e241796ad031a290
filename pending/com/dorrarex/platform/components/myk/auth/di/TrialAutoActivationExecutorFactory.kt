package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.TrialAutoActivationArgs
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

/**
 * Takes the same dependencies as MykLicensesExecutorFactory, minus LicenseSource,
 * LicenseStateProvider and MykAgreementInteractor. The args are passed last.
 */
internal class TrialAutoActivationExecutorFactory :
    (vg2, TrialAutoActivationArgs) -> TrialAutoActivationExecutor {
    /**
     * LicenseRepository alone uses `e` with one key, and the others use `h` with null. The
     * unchecked casts rely on each token's type argument matching its class literal.
     */
    override fun invoke(
        bindFactory: vg2,
        args: TrialAutoActivationArgs
    ): TrialAutoActivationExecutor =
        TrialAutoActivationExecutor(
            bindFactory.g().e(
                bk3(
                    sn9.e(LicenseRepositoryTypeToken(0).a) as x44<LicenseRepository>,
                    LicenseRepository::class.java
                )
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e(MykUrlInteractorTypeToken(0).a) as x44<MykUrlInteractor>,
                    MykUrlInteractor::class.java
                ),
                null
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e(NavigationRouterTypeToken(0).a) as x44<NavigationRouter>,
                    NavigationRouter::class.java
                ),
                null
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e(AuthContextTypeToken(0).a) as x44<MykTechnicalSupportInteractor>,
                    MykTechnicalSupportInteractor::class.java
                ),
                null
            ),
            args,
        )
}
