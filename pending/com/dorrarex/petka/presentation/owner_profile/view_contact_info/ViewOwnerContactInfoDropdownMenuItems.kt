package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.annotation.StringRes
import com.dorrarex.petka.R

/**
 * labelId must be a string resource id; it is used as the entry's label.
 */
enum class ViewOwnerContactInfoDropdownMenuItems(
  @StringRes val labelId: Int
) {
  EDIT_PROFILE(R.string.view_owner_profile_drop_down_menu_item_edit_profile)
}
