/*
 * Shows the permissions list with fixed sample data and empty callbacks, so the list can be
 * rendered without any interactor, view model or analytics behind it.
 */
package com.dorrarex.petka.presentation.shared.permissions

import androidx.compose.runtime.Composable
import com.dorrarex.petka.presentation.shared.permissions.permissions_list.PermissionsListScreen
import app.core.ComposableScreen
import app.core.PermissionState
import androidx.compose.ui.Modifier as UiModifier

internal class PermissionsPreviewComponentScreen : ComposableScreen {

    @Composable
    override fun Render(modifier: UiModifier) {
        PermissionsListScreen(
            permissionsList = PermissionsType.entries.minus(PermissionsType.Camera).map {
                PermissionState(it, false)
            },
            currentPermission = PermissionsType.Notifications,
            onInfo = {},
            onHelp = {},
            onAllow = {},
            isHuaweiMarkGrantedAvailable = false,
            onHuaweiMarkGranted = {},
            source = PermissionsSource.MAIN_SCREEN
        )
    }
}
