/*
 * Click handler that records a purchase-forward analytics event with the mini-profile source, then
 * builds a purchase URL and opens it in the browser.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagPurchaseAnalyticsSource

class BuyKtagAction(
    private val screen: MiniProfileComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.run {
            val source = KtagPurchaseAnalyticsSource.MINI_PROFILE
            ktagAnalyticsInteractor.trackBuyForward(source)

            // buildUrl receives the template and null, and its result is passed directly to
            // openInBrowser.
            val url = browserUtils.buildUrl(
                "https://redirect.vendor.example/?target=ktag_purchase&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
                null
            )
            browserUtils.openInBrowser(url)
        }
    }
}
