/*
 * Alert banner handler that takes any state, repeated ones included, and does nothing.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerState

@Suppress("unused")
private object PreviewAlertBannerHandler : (AlertBannerState) -> Unit {
    override fun invoke(alertBanner: AlertBannerState) {
        Unit
    }
}
