/*
 * Passes a URL template with angle-bracket placeholders, plus a null second argument, to the
 * view-model's webLinkHandler.buildUrl, and hands the result to openInBrowser.
 */
package com.dorrarex.petka.presentation.about.about_screen

import app.core.LostPetsState

internal class AboutInformationOpenHelpAction(
    private val viewModel: LostPetsState
) : () -> Unit {

    override fun invoke() {
        with(viewModel.webLinkHandler) {
            openInBrowser(
                buildUrl(
                    "https://redirect.vendor.example/?target=onlinehelp&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
                    null
                )
            )
        }
    }
}
