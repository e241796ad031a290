/*
 * Takes the link handler from the screen's view model and has it build a URL from a fixed template
 * with angle-bracket placeholder tokens, passing null as the second argument. It then opens the
 * result in the browser.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

internal class OpenHelpAction(private val screen: ProvisionUpdatedComponentScreen) : () -> Unit {
    override fun invoke() {
        val linkHandler = screen.viewModel.linkHandler
        linkHandler.openInBrowser(
            linkHandler.buildUrl(
                "https://redirect.example/?target=onlinehelp&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
                null,
            )
        )
    }
}
