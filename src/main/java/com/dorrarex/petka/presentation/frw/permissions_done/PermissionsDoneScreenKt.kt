/*
 * Renders the permissions-done screen inside UiKitTheme with a no-op continue action, so it can be
 * previewed without a view model.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionsDoneScreenPreview() {
    UiKitTheme {
        PermissionsDoneScreen(onContinue = {})
    }
}
