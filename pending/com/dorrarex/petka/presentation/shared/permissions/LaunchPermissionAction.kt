package com.dorrarex.petka.presentation.shared.permissions

import app.core.ComposeState

/** Passes the current permission to the launcher, if there is one. */
private class LaunchPermissionAction(
    private val permissionLauncher: ((PermissionsType) -> Unit)?,
    private val currentPermission: ComposeState<PermissionsType>,
) : () -> Unit {
    override fun invoke() {
        // With no launcher this does nothing; the permission is read only at call time.
        permissionLauncher?.invoke(currentPermission.value)
    }
}
