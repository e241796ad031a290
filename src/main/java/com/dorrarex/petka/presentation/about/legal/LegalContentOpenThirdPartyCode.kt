/*
 * A click action that asks the view model to navigate to the third-party code screen, with null as
 * the second navigation argument.
 */
package com.dorrarex.petka.presentation.about.legal

import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import app.core.BrowserHolder

internal class LegalContentOpenThirdPartyCode(
    private val viewModel: BrowserHolder
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.sendNavigation(
            ThirdPartyCodeComponentScreenParams,
            null
        )
    }
}
