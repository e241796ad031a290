package com.dorrarex.petka.presentation.shared.permissions

import app.core.PermissionOpenRequest

/** Navigates with an open request for the current permission. */
internal class OpenPermissionSettingsAction(
    private val screen: PermissionsComponentScreen,
) : () -> Unit {
    override fun invoke() {
        // The current permission is read when the action runs, not when it is created.
        screen.viewModel.currentPermission.value?.let { screen.navigator.open(PermissionOpenRequest(it), null) }
    }
}
