/*
 * A click action that opens the privacy policy page in a browser through the view model's browser
 * utilities.
 */
package com.dorrarex.petka.presentation.about.legal

import app.core.BrowserHolder

internal class LegalContentOpenPrivacyPolicy(
    private val viewModel: BrowserHolder
) : Function0<Unit> {
    override operator fun invoke() {
        val webLinkHandler = viewModel.browserUtils
        // The template, with its angle-bracket placeholders, goes to buildUrl with null as the
        // second argument, and the result is opened.
        webLinkHandler.openInBrowser(
            webLinkHandler.buildUrl(
                "https://redirect.vendor.example/?target=privacypolicys&act-local=<Localization>&os=<OS>",
                null
            )
        )
    }
}
