/*
 * A back action for the legal screen that forwards to the view model's onBack.
 */
package com.dorrarex.petka.presentation.about.legal

import app.core.BrowserHolder

internal class LegalContentOnBack(
    private val viewModel: BrowserHolder
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onBack()
    }
}
