/*
 * Maps a tapped link to an action on the screen's view model: the EULA link navigates to the EULA
 * agreement screen, and the privacy policy link builds a URL from a template and opens it in the
 * browser.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams

internal class AgreementsUpdatedComponentScreenRender1(
    private val screen: AgreementsUpdatedComponentScreen,
) : (AgreementsUpdatedLinks) -> Unit {
    override fun invoke(link: AgreementsUpdatedLinks) = with(screen.viewModel) {
        // Used as an expression, so it must cover every AgreementsUpdatedLinks constant; adding
        // one fails compilation until handled here.
        when (link) {
            AgreementsUpdatedLinks.EULA -> sendNavigation(EulaAgreementComponentScreenParams, null)
            AgreementsUpdatedLinks.PRIVACY_POLICY -> {
                webLinkHandler.openInBrowser(
                    webLinkHandler.buildUrl(
                        "https://redirect.example/?target=privacypolicys&act-local=<Localization>&os=<OS>",
                        null,
                    )
                )
            }
        }
    }
}
