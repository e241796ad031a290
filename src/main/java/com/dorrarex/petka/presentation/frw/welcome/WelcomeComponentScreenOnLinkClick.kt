package com.dorrarex.petka.presentation.frw.welcome

import app.core.AgreementsViewModel2
import app.core.ResourceProvider
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams

/**
 * Privacy policy link template.
 */
private const val PRIVACY_POLICY_URL =
    "https://redirect.vendor.example/?target=privacypolicys&act-local=<Localization>&os=<OS>"

/**
 * Handles a tap on one of the inline links on the FRW welcome screen.
 *
 * - [FrwLinks.EULA] → navigates to [EulaAgreementComponentScreenParams].
 * - [FrwLinks.PRIVACY_POLICY] → opens the privacy policy link through [ResourceProvider].
 */
internal fun AgreementsViewModel2.onLinkClick(link: FrwLinks) {
    // No else branch, so a new FrwLinks entry needs its own case here.
    when (link) {
        FrwLinks.EULA -> {
            sendNavigation(EulaAgreementComponentScreenParams, null)
        }

        FrwLinks.PRIVACY_POLICY -> {
            val handler = browserUtils
            // The template keeps its <Localization> and <OS> placeholders and is passed through
            // buildUrl before opening.
            handler.openInBrowser(handler.buildUrl(PRIVACY_POLICY_URL, null))
        }
    }
}
