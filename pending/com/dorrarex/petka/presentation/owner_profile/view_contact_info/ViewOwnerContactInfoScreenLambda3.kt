/*
 * Renders the contact info screen with fixed sample contact data and empty back and menu
 * callbacks, so the layout can be viewed without a view model.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.runtime.Composable
import app.core.OwnerContactInfo

object ViewOwnerContactInfoScreenLambda3 {
  @Composable
  operator fun invoke() {
    ViewOwnerContactInfoScreen(
      ownerContactInfo = OwnerContactInfo(
        fullName = "Bill",
        phone1 = "1234567890",
        phone2 = "1234567890",
        messenger = "telegram"
      ),
      onBackClick = {},
      onMenuItemClick = {}
    )
  }
}
