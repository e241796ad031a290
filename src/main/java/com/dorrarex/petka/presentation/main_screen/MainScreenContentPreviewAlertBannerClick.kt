/*
 * It ignores the AlertBannerState it receives, so banner clicks do nothing.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerState

private object MainScreenContentPreviewAlertBannerClick : (AlertBannerState) -> Unit {
    override fun invoke(it: AlertBannerState) {
    }
}
