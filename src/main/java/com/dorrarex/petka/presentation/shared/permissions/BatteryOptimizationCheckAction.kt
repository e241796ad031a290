package com.dorrarex.petka.presentation.shared.permissions

import app.core.ScreenComponent.Companion.launch

/** Launches the view model's check in the screen's coroutine scope. */
internal class BatteryOptimizationCheckAction(
    private val screen: PermissionsComponentScreen,
) : () -> Unit {
    /**
     * The check is a suspend call, so this plain callback launches it instead of calling it
     * directly.
     */
    override fun invoke() {
        screen.launch { screen.viewModel.checkBatteryOptimizationIfNeed() }
    }
}
