/*
 * Builds the view-profile row: owner-profile icon and text tinted iconPrimary, a custom trailing
 * slot filled by OwnerProfileViewProfileIcon, and taps sent to onViewProfileClick via
 * OwnerProfileViewProfileClick.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.OwnerProfileViewModel
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.contentWithCustomSlot

@Composable
internal fun OwnerProfileViewProfileItem(
  viewModel: OwnerProfileViewModel,
  hasUserSeenOwnerContactInfoScreenFormState: Boolean
) {
    val text = stringResource(R.string.owner_profile_view_profile_item_text)
    val icon = painterResource(R.drawable.icv_owner_profile)
    val iconTint = UiKitTheme.colors.iconPrimary
    // The seen flag is passed only into the trailing slot, so it affects the dot, not the text or
    // icon.
    contentWithCustomSlot(text, icon, iconTint, OwnerProfileViewProfileClick(viewModel)) {
      OwnerProfileViewProfileIcon(hasUserSeenOwnerContactInfoScreenFormState)
    }
}
