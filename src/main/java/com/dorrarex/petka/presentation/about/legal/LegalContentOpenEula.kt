/*
 * A click action that asks the view model to navigate to the EULA agreement screen, with null as
 * the second navigation argument.
 */
package com.dorrarex.petka.presentation.about.legal

import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import app.core.BrowserHolder

internal class LegalContentOpenEula(
    private val viewModel: BrowserHolder
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.sendNavigation(
            EulaAgreementComponentScreenParams,
            null
        )
    }
}
