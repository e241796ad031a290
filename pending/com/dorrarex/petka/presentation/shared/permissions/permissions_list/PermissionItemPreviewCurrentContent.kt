/*
 * Previews a step that is current, active and not yet granted, once for each permission type the
 * parameter provider supplies, inside the app theme.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview(
    name = "PermissionItemPreviewCurrent",
    showBackground = true,
    showSystemUi = true,
)
@Composable
internal fun PermissionItemPreviewCurrent(
    @PreviewParameter(PermissionsPreviewParameterProvider::class)
    type: PermissionsType,
) {
    UiKitTheme {
        // Number 1 caps the description at three lines; ungranted and active gives the accent
        // badge, and isCurrent draws the tinted frame.
        PermissionItem(
            num = 1,
            state = PermissionState(
                type = type,
                granted = false,
            ),
            isActive = true,
            isCurrent = true,
            onInfo = {},
            onHelp = {},
        )
    }
}
