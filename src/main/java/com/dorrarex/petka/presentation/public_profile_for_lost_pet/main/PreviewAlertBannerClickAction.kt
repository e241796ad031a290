/*
 * Banner click handler that accepts any AlertBannerState and ignores it.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.AlertBannerState

private object PreviewAlertBannerClickAction : (AlertBannerState) -> Unit {
    override fun invoke(state: AlertBannerState) = Unit
}
