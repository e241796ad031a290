package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.LicenseSource
import app.core.LicenseStateProvider
import app.core.MykAgreementInteractor
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.StoreArgs
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesExecutor
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.bk3
import app.core.hn9
import app.core.sn9
import app.core.vg2
import app.core.x44

/**
 * Builds MykLicensesExecutor from seven looked-up dependencies plus the StoreArgs passed in.
 * Arguments are positional, so their order must match the executor's constructor.
 */
internal class MykLicensesExecutorFactory : (
    vg2,
    StoreArgs
) -> MykLicensesExecutor {
    /**
     * Only LicenseRepository goes through `e` with a single key. The rest use `h` with null. Each
     * `as x44<T>` cast is unchecked, so a token whose type argument differs from T would not fail
     * here. AuthContextTypeToken's type argument is MykTechnicalSupportInteractor.
     */
    override fun invoke(bindFactory: vg2, args: StoreArgs): MykLicensesExecutor =
        MykLicensesExecutor(
            bindFactory.g().e(
                bk3(
                    sn9.e(LicenseRepositoryTypeToken(0).a) as x44<LicenseRepository>,
                    LicenseRepository::class.java
                )
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e((object : hn9<LicenseSource>() {}).a) as x44<LicenseSource>,
                    LicenseSource::class.java
                ),
                null
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e((object : hn9<LicenseStateProvider>() {}).a) as x44<LicenseStateProvider>,
                    LicenseStateProvider::class.java
                ),
                null
            ),
            bindFactory.g().h(
                bk3(
                    sn9.e((object : hn9<MykAgreementInteractor>() {}).a) as x44<MykAgreementInteractor>,
                    MykAgreementInteractor::class.java
                ),
                null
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
