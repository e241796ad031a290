/*
 * Previews a granted background-location step that is neither active nor current, in the app
 * theme.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview(
    name = "PermissionItemPreviewGrantedNotCurrent",
    showBackground = true,
    showSystemUi = true,
)
@Composable
internal fun PermissionItemPreviewGrantedNotCurrent() {
    UiKitTheme {
        // Granted gives the primary badge despite isActive being false, while the title still uses
        // the inactive color because it reads only isActive; no frame is drawn.
        PermissionItem(
            num = 3,
            state = PermissionState(
                type = PermissionsType.BackgroundLocation,
                granted = true,
            ),
            isActive = false,
            isCurrent = false,
            onInfo = {},
            onHelp = {},
        )
    }
}
