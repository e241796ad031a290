/*
 * Binds a fixed banner state to a state-taking callback, giving the banner a no-argument click
 * handler that forwards that state.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.AlertBannerState

internal class AlertBannerClickAction(
    private val onAlertBannerClick: (state: AlertBannerState) -> Unit,
    private val alertBannerState: AlertBannerState
): () -> Unit {
    override operator fun invoke() {
        onAlertBannerClick.invoke(alertBannerState)
    }
}
