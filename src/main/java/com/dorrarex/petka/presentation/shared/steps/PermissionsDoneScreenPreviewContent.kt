/*
 * Preview entry that renders StepsBaseDoneScreenLambda1Content wrapped in UiKitTheme, so the
 * permissions done screen appears with the theme applied.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

object PermissionsDoneScreenPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UiKitTheme(content = StepsBaseDoneScreenLambda1Content)
    }
}
