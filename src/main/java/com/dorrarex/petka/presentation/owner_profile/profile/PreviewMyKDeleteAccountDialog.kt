/*
 * Design-time preview of the delete-account dialog under UiKitTheme; both the delete and dismiss
 * callbacks do nothing.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview
@Composable
fun PreviewMyKDeleteAccountDialog() {
        UiKitTheme {
            MyKDeleteAccountDialog(onDeleteAccount = {}, onDismiss = {})
        }
}
