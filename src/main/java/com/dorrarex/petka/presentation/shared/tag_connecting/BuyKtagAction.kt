/*
 * Handles the buy-tag action by recording a purchase-forward analytics event with the
 * tag-connection source, then opening the built purchase address in a browser.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagPurchaseAnalyticsSource

internal class BuyKtagAction(
    private val screen: TagConnectingComponentScreen,
) : () -> Unit {
    override fun invoke() {
        val viewModel = screen.viewModel
        // Tracking comes first, so the event is recorded even if building or opening the address
        // fails.
        viewModel.analyticsInteractor.trackBuyForward(
            purchaseSource = KtagPurchaseAnalyticsSource.KTAG_CONNECTION
        )
        with(viewModel.browserUtils) {
            openInBrowser(
                buildUrl("https://redirect.vendor.example/?target=ktag_purchase&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>", null)
            )
        }
    }
}
