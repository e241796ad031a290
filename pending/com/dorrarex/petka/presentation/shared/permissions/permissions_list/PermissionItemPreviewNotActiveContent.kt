/*
 * Previews a background-location step that is not granted, not active and not current, in the app
 * theme.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview(
    name = "PermissionItemPreviewNotActive",
    showBackground = true,
    showSystemUi = true,
)
@Composable
internal fun PermissionItemPreviewNotActive() {
    UiKitTheme {
        // Both flags false give the faint tinted badge with the accent text color and the
        // secondary title color; number 3 allows four description lines.
        PermissionItem(
            num = 3,
            state = PermissionState(
                type = PermissionsType.BackgroundLocation,
                granted = false,
            ),
            isActive = false,
            isCurrent = false,
            onInfo = {},
            onHelp = {},
        )
    }
}
