/*
 * Click handler that passes the banner state captured at construction to the supplied callback
 * each time it is invoked.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerState

class AlertBannerClickAction(
    private val onAlertBannerClick: (AlertBannerState) -> Unit,
    private val alertBannerState: AlertBannerState
) : () -> Unit {
    override fun invoke() {
        onAlertBannerClick(alertBannerState)
    }
}
