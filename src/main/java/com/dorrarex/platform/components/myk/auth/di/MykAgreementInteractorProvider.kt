/*
 * Hands out the MykAgreementInteractor held by the given connection module and ignores the
 * DirectDI it receives.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykAgreementInteractor
import org.kodein.di.DirectDI

internal class MykAgreementInteractorProvider(
    private val module: ComponentsMykAuthDiConnectionModule
) : (DirectDI) -> MykAgreementInteractor {
    /**
     * Reads the property again on every call.
     */
    override fun invoke(bindProvider: DirectDI): MykAgreementInteractor =
        module.mykAgreementInteractor
}
