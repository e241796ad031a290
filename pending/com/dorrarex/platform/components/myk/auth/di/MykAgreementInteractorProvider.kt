package com.dorrarex.platform.components.myk.auth.di

import app.core.MykAgreementInteractor
import app.core.vg2

internal class MykAgreementInteractorProvider(
    private val module: ComponentsMykAuthDiConnectionModule
) : (vg2) -> MykAgreementInteractor {
    /**
     * Reads module.mykAgreementInteractor on each call; the bindings argument is unused.
     */
    override fun invoke(bindProvider: vg2): MykAgreementInteractor =
        module.mykAgreementInteractor
}
