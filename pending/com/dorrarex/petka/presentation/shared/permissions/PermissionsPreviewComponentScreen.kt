package com.dorrarex.petka.presentation.shared.permissions

import androidx.compose.runtime.Composable
import com.dorrarex.petka.presentation.shared.permissions.permissions_list.PermissionsListScreen
import app.core.ComposableScreen
import app.core.PermissionState
import app.core.UiModifier

internal class PermissionsPreviewComponentScreen : ComposableScreen {

    @Composable
    override fun Render(modifier: UiModifier) {
        PermissionsListScreen(
            permissions = PermissionsType.entries.minus(PermissionsType.Camera).map {
                PermissionState(it, false)
            },
            currentPermission = PermissionsType.Notifications,
            onAllDone = {},
            onPermissionSettingRequested = {},
            onCompleteInit = {},
            appState = false,
            onCancel = {},
            params = PermissionsSource.MAIN_SCREEN
        )
    }
}
