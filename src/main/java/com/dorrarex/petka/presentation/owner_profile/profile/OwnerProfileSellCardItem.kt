/*
 * Builds the sell-card row: pet-face icon, sell text and an external-link icon at the end, both
 * tinted iconPrimary, with taps going to onSellCardClick through OwnerProfileSellCardClick.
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
internal fun OwnerProfileSellCardItem(viewModel: OwnerProfileViewModel) {
        val text = stringResource(R.string.ktag_sell_card_text)
        val startIcon = painterResource(R.drawable.icv_pet_face_hexagon)
        val colors = UiKitTheme.colors
        val startIconTint = colors.iconPrimary
        val endIcon = painterResource(R.drawable.ic_link_external)
        val endIconColor = colors.iconPrimary
        // Same widget and argument order as the About row; only text, icons and click target
        // differ.
        contentWithStartImageAndEndIcon(text, startIcon, endIcon, startIconTint, endIconColor, OwnerProfileSellCardClick(viewModel))
}
