/*
 * A click action that opens the Yandex Maps compliance page in a browser through the view model's
 * browser utilities.
 */
package com.dorrarex.petka.presentation.about.legal

import app.core.BrowserHolder

internal class LegalContentOpenYandexMaps(
    private val viewModel: BrowserHolder
) : Function0<Unit> {
    override operator fun invoke() {
        val webLinkHandler = viewModel.browserUtils
        // This template also carries an ApplicationType placeholder; buildUrl gets it with null as
        // the second argument before it opens.
        webLinkHandler.openInBrowser(
            webLinkHandler.buildUrl(
                "https://redirect.vendor.example/?target=YandexMaps&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
                null
            )
        )
    }
}
