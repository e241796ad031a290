/*
 * Design-time preview of MyKCard under UiKitTheme, using placeholder email text and a kebab menu
 * click that does nothing.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview
@Composable
fun MyKCardPreview() {
    UiKitTheme {
        MyKCard(
            email = "example text",
            onKebabMenuClick = {}
        )
    }
}
