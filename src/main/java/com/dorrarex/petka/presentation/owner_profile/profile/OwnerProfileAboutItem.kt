/*
 * Builds the About row of the owner profile: the info icon, the About text and a trailing right
 * arrow, both icons tinted iconPrimary, with taps routed to the view model through
 * OwnerProfileAboutClick.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.OwnerProfileViewModel
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.contentWithStartImageAndEndIcon

@Composable
internal fun OwnerProfileAboutItem(viewModel: OwnerProfileViewModel) {
        val text = stringResource(R.string.owner_profile_about_item_text)
        val startIcon = painterResource(R.drawable.icv_info)
        val colors = UiKitTheme.colors
        val startIconTint = colors.iconPrimary
        val endIcon = painterResource(R.drawable.icv_arrow_right)
        val endIconColor = colors.iconPrimary
        // Passes both painters before both tints, in start-then-end order within each pair.
        contentWithStartImageAndEndIcon(text, startIcon, endIcon, startIconTint, endIconColor, OwnerProfileAboutClick(viewModel))
}
