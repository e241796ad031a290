/*
 * Toolbar content for the edit-profile screen. It reads the title string and the current UiKit
 * colors, then shows DefaultDisappearingToolbarContent with the background color, no divider and
 * adaptive content padding off.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal val EditProfileScreenLambda1: @Composable () -> Unit = {
        val title = stringResource(R.string.main_screen_edit_profile_title)
        val colors = LocalUiKitColors.current
        DefaultDisappearingToolbarContent(
            title,
            adaptiveContentPadding = false,
            backgroundColor = colors.background,
            showDivider = false,
        )
}
