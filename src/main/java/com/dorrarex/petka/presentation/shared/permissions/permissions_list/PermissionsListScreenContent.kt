/*
 * Bottom-bar buttons of the permissions list, chosen by currentPermission.
 * PermissionsListScreenContent puts PermissionsListScreenButtons into DefaultBottomBarContent and
 * passes hasContentBelow on. The buttons only forward clicks to the caller's callbacks and keep no
 * state of their own.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * Bottom bar of the permissions list: the buttons in the default bottom bar, which fades its
 * background when there is no content below.
 */
@Composable
internal fun PermissionsListScreenContent(
    hasContentBelow: Boolean,
    currentPermission: PermissionsType,
    onHuaweiMarkGranted: () -> Unit,
    isHuaweiRequested: Boolean,
    onAllow: () -> Unit,
) {
    DefaultBottomBarContent(hasContentBelow) {
        PermissionsListScreenButtons(currentPermission, onHuaweiMarkGranted, isHuaweiRequested, onAllow)
    }
}

/**
 * For PermissionsType.BackgroundWorkHuawei it stacks two full-width buttons, continue above
 * settings, 12 dp apart. Every other type gets a single allow button.
 */
@Composable
internal fun PermissionsListScreenButtons(
    currentPermission: PermissionsType,
    onHuaweiMarkGranted: () -> Unit,
    isHuaweiRequested: Boolean,
    onAllow: () -> Unit,
) {
    Column {
        when (currentPermission) {
            PermissionsType.BackgroundWorkHuawei -> {
                // Continue is enabled only once the settings were opened.
                kasperskyButtonMainPrimaryL(
                    onClick = onHuaweiMarkGranted,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isHuaweiRequested,
                    text = stringResource(R.string.frw_permissions_huawei_button_continue),
                )
                Spacer(Modifier.height(12.dp))
                // In this branch onAllow backs the secondary settings button, and the primary
                // button is given onHuaweiMarkGranted instead.
                kasperskyButtonMainGhostL(
                    onClick = onAllow,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.frw_permissions_huawei_button_settings),
                )
            }

            else -> {
                // The test tag is set only in this branch, so a UI test looking up
                // PermissionScreen_allowButton finds nothing while BackgroundWorkHuawei is
                // current.
                kasperskyButtonMainPrimaryL(
                    onClick = onAllow,
                    modifier = Modifier.fillMaxWidth().testTag("PermissionScreen_allowButton"),
                    text = stringResource(R.string.frw_permissions_button_allow),
                )
            }
        }
    }
}
